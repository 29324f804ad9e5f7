/*
 * Checks CATletBeanContainer through its public calls: how graphic and non-graphic beans are held,
 * that action events reach a listener bean in another container until it is replaced or cleaned
 * up, how names are vetoed or given a suffix, and how the BeanInfo and customizer name the
 * container. press dispatches the event straight through the component, so listeners have run
 * before it returns.
 */
package com.lanvebex.catweb.bean.catlet;

import com.lanvebex.catweb.base.catlet.CATletPropertyCustomizer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyVetoException;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.*;

//--------------------------------------------------------------------------
// CATletBeanContainer, as a host uses it
//--------------------------------------------------------------------------
public class CATletBeanContainerTest
{
	// A non-graphic bean counting the actions it is told of
	public static class Counter implements ActionListener
	{
		int count = 0;
		public void actionPerformed(ActionEvent anEvent) { count++; }
	}
	public static class Inherited extends Counter {}
	/**
	 * Twice declares ActionListener again on top of Counter's, while Inherited gets it only from
	 * its superclass. The last test expects each to count one press once.
	 */
	public static class Twice extends Counter implements ActionListener {}

	/**
	 * JUnit makes a new test instance for each test method, so every test gets a fresh button.
	 */
	Button button = new Button();

	//----------------------------------------------------------------------
	static CATletBeanContainer host(Object aBean)
	{
		CATletBeanContainer container = new CATletBeanContainer();
		container.setBean(aBean);
		return container;
	}
	//----------------------------------------------------------------------
	void press(Object aSource)
	{
		((java.awt.Component)aSource).dispatchEvent(new ActionEvent(aSource, ActionEvent.ACTION_PERFORMED, ""));
	}

	//----------------------------------------------------------------------
	@Test
	public void graphicBeanIsShownAndNamesTheContainer()
	{
		CATletBeanContainer container = host(button);
		assertEquals(BorderLayout.CENTER, ((BorderLayout)container.getLayout()).getConstraints(button));
		// CATlet names sit in one static table shared by every test in the run, so the digits
		// allow for an earlier test already holding Button Container.
		assertTrue(container.getName().matches("Button Container\\d*"));
		assertSame(button, container.getBean());
		assertArrayEquals(new Object[] { button }, container.getBeans());
	}

	//----------------------------------------------------------------------
	@Test
	public void nonGraphicBeanIsHeldOutOfTheLayout()
	{
		CATletBeanContainer container = new CATletBeanContainer();
		assertNull(container.getBeans());
		container.setBean(new Counter());
		// A bean that isn't a Component is still held, as getBeans shows, but is not added as a
		// child.
		assertEquals(0, container.getComponentCount());
		assertNotNull(container.getBeans());
	}

	//----------------------------------------------------------------------
	@Test
	public void eventReachesBeanHostedInAnotherContainer()
	{
		Counter counter = new Counter();
		// The listener is hosted before the publisher, so the link has to be made when the button
		// arrives.
		host(counter);
		host(button);
		press(button);
		assertEquals(1, counter.count);
	}

	//----------------------------------------------------------------------
	@Test
	public void replacedBeansAreUnhooked()
	{
		CATletBeanContainer buttonContainer = host(button);
		Counter old = new Counter(), counter = new Counter();
		// Replacing old with counter in the same container must move the subscription, so the
		// press counts on counter only.
		host(old).setBean(counter);
		press(button);
		assertEquals(0, old.count);
		assertEquals(1, counter.count);

		// A plain Object replaces the button, which takes the button out of the container and
		// stops its events reaching counter.
		buttonContainer.setBean(new Object());
		assertNull(button.getParent());
		press(button);
		assertEquals(1, counter.count);
	}

	//----------------------------------------------------------------------
	@Test
	public void cleanupUnhooksAndReleasesTheBean()
	{
		CATletBeanContainer buttonContainer = host(button);
		Counter counter = new Counter();
		CATletBeanContainer counterContainer = host(counter);
		// Only the subscriber is cleaned up while the button stays hosted, so a zero count shows
		// the unhook rather than a missing publisher.
		counterContainer.cleanup();
		press(button);
		assertEquals(0, counter.count);
		assertNull(counterContainer.getBean());

		buttonContainer.cleanup();
		assertNull(button.getParent());
	}

	//----------------------------------------------------------------------
	@Test
	public void takenNameIsVetoedAndRetriedWithSuffix()
	{
		CATletBeanContainer first = new CATletBeanContainer(), third = new CATletBeanContainer();
		first.setName("Taken");
		new CATletBeanContainer().setName("Taken1");
		// With Taken and Taken1 held, setName ends at Taken2, whereas setCATletName below throws
		// the veto instead.
		third.setName("Taken");
		assertEquals("Taken2", third.getName());
		try
		{
			third.setCATletName("Taken");
			fail();
		}
		catch (PropertyVetoException e) {}

		// A name left is free again
		first.setName("Left");
		// first moving to Left frees Taken, so third now gets it with no suffix.
		third.setName("Taken");
		assertEquals("Taken", third.getName());
	}

	//----------------------------------------------------------------------
	@Test
	public void beanInfoNamesTheContainer() throws Exception
	{
		BeanDescriptor descriptor = Introspector.getBeanInfo(CATletBeanContainer.class).getBeanDescriptor();
		assertEquals("CATlet BeanContainer", descriptor.getDisplayName());
		// A container that hosts a container takes the hosted bean's display name, then Container,
		// then any suffix.
		assertTrue(host(new CATletBeanContainer()).getName().matches("CATlet BeanContainer Container\\d*"));
	}

	//----------------------------------------------------------------------
	@Test
	public void customizerRenamesTheContainer() throws Exception
	{
		Class customizerClass = Introspector.getBeanInfo(CATletBeanContainer.class).getBeanDescriptor().getCustomizerClass();
		Customizer customizer = (Customizer)customizerClass.getDeclaredConstructor().newInstance();
		Vector names = new Vector();
		customizer.addPropertyChangeListener(anEvent -> names.addElement(anEvent.getNewValue()));
		CATletBeanContainer container = new CATletBeanContainer();
		customizer.setObject(container);
		TextField field = (TextField)((CATletPropertyCustomizer)customizer).getComponent(1);
		assertEquals(container.getName(), field.getText());

		new CATletBeanContainer().setName("Typed");
		field.setText("Typed");
		// Typed is already held, so Enter leaves the name, the field and the last reported value
		// all at Typed1.
		press(field);
		assertEquals("Typed1", container.getName());
		assertEquals("Typed1", field.getText());
		assertEquals("Typed1", names.lastElement());
	}

	//----------------------------------------------------------------------
	@Test
	public void listenersFoundOnSuperclassesAreSubscribedOnce()
	{
		Inherited inherited = new Inherited();
		Twice twice = new Twice();
		host(inherited);
		host(twice);
		host(button);
		press(button);
		assertEquals(1, inherited.count);
		assertEquals(1, twice.count);
	}
}
