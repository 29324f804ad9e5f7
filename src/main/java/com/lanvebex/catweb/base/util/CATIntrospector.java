/*
 * Wraps Introspector.getBeanInfo so that callers such as Hookup.hook get null instead of a checked
 * IntrospectionException, and can treat that as a class with no event sets.
 */
package com.lanvebex.catweb.base.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

//--------------------------------------------------------------------------
// CATIntrospector : the Introspector's BeanInfo, or null when it fails
//--------------------------------------------------------------------------
public class CATIntrospector
{
	//----------------------------------------------------------------------
	public static BeanInfo getBeanInfo(Class aClass)
	{
		try
		{
			return Introspector.getBeanInfo(aClass);
		}
		catch (IntrospectionException e)
		{
			return null;
		}
	}
}
