/*
 * Edits a CATlet's name in a text field. setObject binds the CATlet and shows its current name;
 * Enter renames it and reports the change to this customizer's property listeners. setObject must
 * come first, since catlet is null until then.
 */
package com.lanvebex.catweb.base.catlet;

import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;

//--------------------------------------------------------------------------
// Customizer of a CATlet : its name
//--------------------------------------------------------------------------
public class CATletPropertyCustomizer extends Panel implements Customizer, ActionListener
{
	protected CATlet catlet;

	protected TextField nameField = new TextField(20);

	//----------------------------------------------------------------------
	public CATletPropertyCustomizer()
	{
		// The label is added before the field, so the field is child 1, which
		// CATletBeanContainerTest relies on.
		add(new Label("Name"));
		add(nameField);
		nameField.addActionListener(this);
	}

	//----------------------------------------------------------------------
	public void setObject(Object anObject)
	{
		catlet = (CATlet)anObject;
		nameField.setText(catlet.getName());
	}

	//----------------------------------------------------------------------
	// Enter in the name field renames the CATlet
	public void actionPerformed(ActionEvent anEvent)
	{
		String oldName = catlet.getName();
		catlet.setName(nameField.getText());
		// The name set can differ from the one typed (the test shows Typed becoming Typed1), so
		// the field and the event use the name read back.
		nameField.setText(catlet.getName());
		firePropertyChange("name", oldName, catlet.getName());
	}
}
