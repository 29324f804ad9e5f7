/*
 * Keeps one Trace per name, made on first request, and prints each line to standard output. The
 * name only selects the instance and never appears in the output.
 */
package com.lanvebex.catweb.base.util;

import java.util.Hashtable;

//--------------------------------------------------------------------------
// Trace : prints lines on the standard output, one instance a name
//--------------------------------------------------------------------------
public class Trace
{
	private static Hashtable traces = new Hashtable();

	//----------------------------------------------------------------------
	public static synchronized Trace getInstance(String aName)
	{
		// Lookup and creation both run under the class lock, so concurrent callers asking for one
		// name share one instance.
		Trace trace = (Trace)traces.get(aName);
		if (trace == null)
		{
			trace = new Trace();
			traces.put(aName, trace);
		}
		return trace;
	}

	//----------------------------------------------------------------------
	public void println(String aLine)
	{
		System.out.println(aLine);
	}
}
