package com.lanvebex.catweb.bean.catlet;

import com.lanvebex.catweb.base.beans.BeanContainerInterface;
import com.lanvebex.catweb.base.catlet.CATlet;
import com.lanvebex.catweb.base.catlet.model.Model;
import com.lanvebex.catweb.base.catlet.view.ViewInterface;
import com.lanvebex.catweb.base.event.Hookup;
import com.lanvebex.catweb.base.util.CATIntrospector;
import com.lanvebex.catweb.base.util.Trace;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.EventListener;
import java.util.Vector;

//--------------------------------------------------------------------------
// CATlet BeanContainer
//--------------------------------------------------------------------------
public class CATletBeanContainer extends CATlet
			                     implements BeanContainerInterface, ViewInterface
{
	/**
	 * The single hosted bean, or null when none is held. It is replaced or released only through
	 * cleanupBean.
	 */
	protected Object bean;

	// Boolean in order to know if the bean is a graphic component or not
	protected boolean isGraphicBean = false;

	// All the interface which the bean implements
	// and which can be a listener interface
	protected String[] listOfListenerBean;

	private Trace trace = Trace.getInstance("CATletBeanContainer");

	//----------------------------------------------------------------------
	public CATletBeanContainer()
	{
		super();

		// Set the layout manager for adding the graphic bean
		setLayout(new BorderLayout());

		// Set the view class : The BeanContainer itself
		views = new ViewInterface[1];
		// The container is its own and only view. cleanup clears this slot.
		views[0] = this;

		// Set the default name
		setName("BeanContainer");

		// Declare BeanContainer as a publisher
		Hookup.addPublisher(this);
	}

	//----------------------------------------------------------------------
	public void setBean(Object aBean)
	{
		// aBean must not be null, because its class is read unconditionally below.
		trace.println("CATletBeanContainer - setBean");

		// Remove the previous bean if any and do some cleanup
		cleanupBean();
 
		// set the bean
		trace.println(".... set the new bean");
		// This is assigned only after cleanupBean, which still needs the old bean, its listener
		// names and its graphic flag to unhook it.
		bean = aBean;

		// Check if the bean is a graphic component
		if (bean instanceof Component)
		{
			trace.println("........ bean is a graphic component");
			isGraphicBean = true;
			add((Component)bean, BorderLayout.CENTER);
			validate();

			// If the bean has a name then set the CATlet to this name
			// too.
			if(((Component)bean).getName() != null)
				setName(((Component)bean).getName());
		}

		// if the bean has a display name then set the CATlet to this name
		String beanDisplayName = null;
		// A descriptor display name overrides the component name set above. For example, the
		// display name "Clock" gives "Clock Container".
		BeanInfo beanInfo = CATIntrospector.getBeanInfo(bean.getClass());
		if((beanInfo != null) && (beanInfo.getBeanDescriptor() != null))
			beanDisplayName = beanInfo.getBeanDescriptor().getDisplayName();
			
		if(beanDisplayName != null)
			setName (beanDisplayName+" Container");

		// Add the bean as a publisher
		Hookup.addPublisher(bean);		

		// Go over the list of interface to get the listener --> subscriber
		listOfListenerBean = getListOfListenerInterface(bean);

		// Add the bean as a susbcriber of an event
		if(listOfListenerBean != null)
		{
			trace.println("........ bean subscribe for event :");
			for (int i=0; i< listOfListenerBean.length; i++)
			{
				 trace.println(".................. "+listOfListenerBean[i]);
				// The cast holds because every listed name is an EventListener subinterface taken
				// from this bean's own class hierarchy.
				Hookup.subscribe((EventListener)bean, listOfListenerBean[i]);
			}
		}
	}

	//-------------------------------------------------------
	public Object getBean()
	{
		return bean;
	}

	//----------------------------------------------------------------------
	public Object[] getBeans()
	{
		// Returns null rather than an empty array when no bean is held.
		if(bean != null)
		{
			Object objectTable[] = new Object[1];
			objectTable[0] = bean;
			return objectTable ;
		}
		else 
			return null ;
	}

	//----------------------------------------------------------------------
	public void cleanup()
	{
		// Unlike setBean, this also drops the view and leaves bean null, so a later cleanupBean
		// does nothing.
		trace.println("CATletBeanContainer - cleanup");

		// Remove the CATletBeanContainer as a publisher
		Hookup.removePublisher(this);		

		// No more view
		views[0] = null;

		// cleanup the bean if any
		cleanupBean();

		// The CATlet is out of the control of the bean --> set the bean
		// to null
		bean = null;
	}
	//----------------------------------------------------------------------
	protected void cleanupBean()
	{
		// listOfListenerBean is not cleared here; the null check on bean keeps stale names from
		// being used, and setBean overwrites them.
		if (bean != null)
		{
			trace.println("CATletBeanContainer - cleanupBean");

			// remove the bean as a publisher
			Hookup.removePublisher(bean);

			// Remove the bean from the subscriber list of event
			if(listOfListenerBean != null)
				for (int i=0; i< listOfListenerBean.length; i++)
					Hookup.unsubscribe((EventListener)bean, listOfListenerBean[i]);

			if(isGraphicBean)
			{
				remove((Component)bean);
				validate();
				// Reset so that a following non-graphic bean is not removed as a component.
				isGraphicBean = false;
			}
		}
	}

	//----------------------------------------------------------------------
	//----------------------------------------------------------------------
	//----------------------------------------------------------------------
	public void activate()
	{
	}
	//----------------------------------------------------------------------
	public void deactivate()
	{
	}
	//----------------------------------------------------------------------
	public void start()
	{
	}
	//----------------------------------------------------------------------
	public void stop()
	{
	}
	//----------------------------------------------------------------------
	//----------------------------------------------------------------------
	public ViewInterface getView()
	{
		return this;
	}
	//----------------------------------------------------------------------
	public Model getModel()
	{
		return null;
	}
	//----------------------------------------------------------------------
	public Component getGUI()
	{
		return this;
	}
	//----------------------------------------------------------------------
	public void propertyChange(PropertyChangeEvent aEvent)
	{
	}
	//----------------------------------------------------------------------
	// On a vetoed name, retry with an increasing numeric suffix
	public void setName(final String aName)
	{
		try
		{
			setCATletName(aName);
		}
		catch ( PropertyVetoException pve )
		{
			boolean ok = false ;
			int i = 1 ;
			while ( ok == false )
			{
				try
				{
					// A vetoed "Name" is retried as "Name1", "Name2", and so on, with no
					// separator; the first accepted name is kept.
					setCATletName ( aName+i );
					ok = true ;
				}
				catch ( PropertyVetoException e )
					{ i++ ; }
			}
		}
	}

	// Go trough the list of interface implemented by the <anObject>
	// in order to get all the EventListener interfaces
	protected String[] getListOfListenerInterface(Object anObject)
	{
		trace.println("CATletBeanContainer - getListOfListenerInterface");

		Vector listenerTable = new Vector();

		Class listenerClass = anObject.getClass();

		// Listeners can be declared in the class itself and in some of its superclasses
		// Navigate over the superclasses
		while (listenerClass != null)
		{
			// getInterfaces lists only interfaces declared directly by this class, not their
			// superinterfaces, so an interface extending a listener is recorded under its own
			// name. An interface declared at several levels is listed once per level.
			Class beanInterfaces[] = listenerClass.getInterfaces();
			if (beanInterfaces != null)
			{
				int i=0;
				while (i < beanInterfaces.length)
				{
					trace.println("..... test interface: "+beanInterfaces[i].getName());
					if (EventListener.class.isAssignableFrom(beanInterfaces[i]))
					{
						trace.println("      ---- > add it to the list");
						listenerTable.addElement(beanInterfaces[i].getName());
					}
					i++;
				}
			}
			listenerClass = listenerClass.getSuperclass();
		}

		// Convert the result to a table
		String[] listenerNameTable = new String[listenerTable.size()];
		listenerTable.copyInto(listenerNameTable);

		// Never null; the array is empty when the object implements no listener interface.
		return listenerNameTable ;
	}
}
