/*
 * Lets a CATlet's BeanInfo report only the event sets its subclass publishes, so introspection of
 * the bean yields those sets and no others. getClass turns a missing class into null for building
 * them.
 */
package com.lanvebex.catweb.base.catlet;

import java.beans.EventSetDescriptor;
import java.beans.SimpleBeanInfo;

//--------------------------------------------------------------------------
// BeanInfo of the CATlets : the event sets are the published ones
//--------------------------------------------------------------------------
public abstract class CATletBeanInfo extends SimpleBeanInfo
{
	//----------------------------------------------------------------------
	// The class named <aClassName>, or null when it can't be loaded
	protected Class getClass(String aClassName)
	{
		try
		{
			return Class.forName(aClassName);
		}
		catch (ClassNotFoundException e)
		{
			// Only a missing class maps to null, so a caller must check the result before building
			// a descriptor from it.
			return null;
		}
	}
	//----------------------------------------------------------------------
	protected abstract EventSetDescriptor[] getPublishedEventDescriptors();
	//----------------------------------------------------------------------
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		return getPublishedEventDescriptors();
	}
}
