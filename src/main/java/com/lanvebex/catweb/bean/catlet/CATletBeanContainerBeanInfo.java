/*
 * Describes the bean container to bean introspection: a descriptor pairing the container class
 * with a property customizer class under a fixed display name, and no published event sets. Both
 * classes are looked up by name once, in the constructor, and reused by every descriptor built
 * later.
 */
package com.lanvebex.catweb.bean.catlet;

import com.lanvebex.catweb.base.catlet.CATletBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;

//--------------------------------------------------------------------------
// CATlet BeanContainer
//--------------------------------------------------------------------------
public class CATletBeanContainerBeanInfo extends CATletBeanInfo
{
	private Class beanClass;
	private Class customizerClass;
	//----------------------------------------------------------------------
	public CATletBeanContainerBeanInfo()
	{
		super();
		beanClass = getClass("com.lanvebex.catweb.bean.catlet.CATletBeanContainer");
		customizerClass = getClass("com.lanvebex.catweb.base.catlet.CATletPropertyCustomizer");
	}
	//----------------------------------------------------------------------
	protected EventSetDescriptor[] getPublishedEventDescriptors()
	{
		// The container itself declares no published event sets.
		return null;
	}
	//----------------------------------------------------------------------
	public BeanDescriptor getBeanDescriptor()
	{
		// A new descriptor is built on each call from the classes resolved in the constructor.
		BeanDescriptor bd = new BeanDescriptor(beanClass, customizerClass);
		bd.setDisplayName("CATlet BeanContainer");
		return bd ;
	}
}
