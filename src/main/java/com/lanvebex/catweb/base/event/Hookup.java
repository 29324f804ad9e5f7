/*
 * Connects event listeners to event publishers by listener interface name, in whichever order the
 * two register. Two static tables hold the state: the publishers, and the subscribed listeners for
 * each interface name. Adding a publisher hooks it to every listener already held, and subscribing
 * hooks the listener to every publisher already held; removals undo the same pairs. hook finds the
 * publisher's matching event sets through bean introspection and calls their add or remove methods
 * reflectively.
 */
package com.lanvebex.catweb.base.event;

import com.lanvebex.catweb.base.util.CATIntrospector;
import com.lanvebex.catweb.base.util.Trace;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

//--------------------------------------------------------------------------
// Hookup : connects the subscribers of a listener interface to its publishers
//--------------------------------------------------------------------------
public class Hookup
{
	// The publishers, each held once
	private static Vector publishers = new Vector();

	// The subscribers of each listener interface name
	private static Hashtable subscribers = new Hashtable();

	private static Trace trace = Trace.getInstance("Hookup");

	//----------------------------------------------------------------------
	public static synchronized void addPublisher(Object aPublisher)
	{
		// The contains check keeps a publisher from being hooked again, which would register each
		// subscriber on it a second time.
		if (!publishers.contains(aPublisher))
		{
			publishers.addElement(aPublisher);
			hookPublisher(aPublisher, true);
		}
	}

	//----------------------------------------------------------------------
	public static synchronized void removePublisher(Object aPublisher)
	{
		if (publishers.removeElement(aPublisher))
			hookPublisher(aPublisher, false);
	}

	//----------------------------------------------------------------------
	public static synchronized void subscribe(EventListener aListener, String anInterfaceName)
	{
		// The list for an interface is made on its first subscription, and unsubscribe leaves it
		// in place even once it is empty.
		Vector listeners = (Vector)subscribers.get(anInterfaceName);
		if (listeners == null)
		{
			listeners = new Vector();
			subscribers.put(anInterfaceName, listeners);
		}
		if (!listeners.contains(aListener))
		{
			listeners.addElement(aListener);
			for (int i=0; i< publishers.size(); i++)
				hook(publishers.elementAt(i), aListener, anInterfaceName, true);
		}
	}

	//----------------------------------------------------------------------
	public static synchronized void unsubscribe(EventListener aListener, String anInterfaceName)
	{
		Vector listeners = (Vector)subscribers.get(anInterfaceName);
		if ((listeners != null) && listeners.removeElement(aListener))
			for (int i=0; i< publishers.size(); i++)
				hook(publishers.elementAt(i), aListener, anInterfaceName, false);
	}

	//----------------------------------------------------------------------
	// Connect (or disconnect) <aPublisher> and every held subscription
	protected static void hookPublisher(Object aPublisher, boolean isAdd)
	{
		// This is called from the synchronized methods, so the tables don't change while they are
		// walked here.
		Enumeration names = subscribers.keys();
		while (names.hasMoreElements())
		{
			String interfaceName = (String)names.nextElement();
			Vector listeners = (Vector)subscribers.get(interfaceName);
			for (int i=0; i< listeners.size(); i++)
				hook(aPublisher, listeners.elementAt(i), interfaceName, isAdd);
		}
	}

	//----------------------------------------------------------------------
	// Add (or remove) <aListener> to each event set of <aPublisher> for <anInterfaceName>
	protected static void hook(Object aPublisher, Object aListener, String anInterfaceName, boolean isAdd)
	{
		BeanInfo beanInfo = CATIntrospector.getBeanInfo(aPublisher.getClass());
		// A class that can't be introspected gives null, and the loop then hooks nothing.
		EventSetDescriptor[] eventSets = (beanInfo == null) ? null : beanInfo.getEventSetDescriptors();
		for (int i=0; (eventSets != null) && (i < eventSets.length); i++)
		{
			// Listener types are matched by fully qualified name, such as
			// java.awt.event.ActionListener, so anInterfaceName must be given in that form.
			if (!eventSets[i].getListenerType().getName().equals(anInterfaceName))
				continue;
			Method method = isAdd ? eventSets[i].getAddListenerMethod() : eventSets[i].getRemoveListenerMethod();
			try
			{
				method.invoke(aPublisher, new Object[] { aListener });
			}
			catch (Exception e)
			{
				// A failing add or remove call is traced and skipped, so the remaining event sets
				// still get hooked.
				trace.println("Hookup - "+e);
			}
		}
	}
}
