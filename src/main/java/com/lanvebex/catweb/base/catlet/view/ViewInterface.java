package com.lanvebex.catweb.base.catlet.view;

import java.awt.Component;
import java.beans.PropertyChangeListener;

//--------------------------------------------------------------------------
// A view of a CATlet
//--------------------------------------------------------------------------
public interface ViewInterface extends PropertyChangeListener
{
	//----------------------------------------------------------------------
	public Component getGUI();
}
