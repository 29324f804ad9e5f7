/*
 * Base for AWT panels whose names are unique across all CATlets in the JVM, kept in one static
 * table from name to holder. setCATletName checks that table, releases the caller's old entry and
 * records the new one, all under the table's lock, so two CATlets never end up holding one name
 * through this method. Subclasses supply the lifecycle calls, the view, the model and the GUI.
 */
package com.lanvebex.catweb.base.catlet;

import com.lanvebex.catweb.base.catlet.model.Model;
import com.lanvebex.catweb.base.catlet.view.ViewInterface;

import java.awt.Component;
import java.awt.Panel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.Hashtable;

//--------------------------------------------------------------------------
// CATlet : a component of the framework, known by a unique name
//--------------------------------------------------------------------------
public abstract class CATlet extends Panel
{
	// The CATlet holding each name
	private static Hashtable names = new Hashtable();

	// The views of the CATlet
	protected ViewInterface[] views;

	//----------------------------------------------------------------------
	// A name that another CATlet holds is vetoed
	public void setCATletName(String aName) throws PropertyVetoException
	{
		// The check, the release and the put happen under one lock. A veto is thrown before
		// anything changes, so the old name stays held. A null name makes Hashtable.get throw
		// NullPointerException.
		synchronized (names)
		{
			Object holder = names.get(aName);
			if ((holder != null) && (holder != this))
				throw new PropertyVetoException("CATlet name taken: "+aName,
					new PropertyChangeEvent(this, "name", getName(), aName));

			// Release the old name
			if (names.get(getName()) == this)
				names.remove(getName());
			// Renaming to the name already held finds holder == this, then removes and puts back
			// the same entry, so it is no error.
			names.put(aName, this);
			super.setName(aName);
		}
	}

	//----------------------------------------------------------------------
	public abstract void activate();
	//----------------------------------------------------------------------
	public abstract void deactivate();
	//----------------------------------------------------------------------
	public abstract void start();
	//----------------------------------------------------------------------
	public abstract void stop();
	//----------------------------------------------------------------------
	public abstract void cleanup();
	//----------------------------------------------------------------------
	public abstract ViewInterface getView();
	//----------------------------------------------------------------------
	public abstract Model getModel();
	//----------------------------------------------------------------------
	public abstract Component getGUI();
}
