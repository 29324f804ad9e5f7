/*
 * Shows two bean containers side by side in one AWT frame, one hosting a button and the other a
 * PressCounter label. No listener is ever added between them in this code, yet a press still
 * reaches the counter; as CATletBeanContainerTest expects, that link comes from hosting the beans
 * alone. Closing the window cleans up both containers before the process exits.
 */
import com.lanvebex.catweb.bean.catlet.CATletBeanContainer;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//--------------------------------------------------------------------------
// Example host : two containers joined by the Hookup alone
//--------------------------------------------------------------------------
public class BeanContainerExample
{
	//----------------------------------------------------------------------
	public static void main(String[] args)
	{
		CATletBeanContainer buttonContainer = new CATletBeanContainer();
		buttonContainer.setBean(new Button("Press"));
		CATletBeanContainer counterContainer = new CATletBeanContainer();
		// PressCounter is an ActionListener as well as a label, which is what lets the hosted
		// button's presses count on it.
		counterContainer.setBean(new PressCounter());

		// The names are read after setBean because each comes from its bean, such as Button
		// Container, with a number added when that name is taken.
		Frame frame = new Frame(buttonContainer.getName()+" | "+counterContainer.getName());
		frame.setLayout(new GridLayout(1, 2));
		frame.add(buttonContainer.getGUI());
		frame.add(counterContainer.getGUI());
		buttonContainer.start();
		counterContainer.start();
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent anEvent)
			{
				buttonContainer.cleanup();
				counterContainer.cleanup();
				System.exit(0);
			}
		});
		frame.setSize(400, 100);
		frame.setVisible(true);
	}
}

//--------------------------------------------------------------------------
// A label bean showing how many times it has been told of a press
//--------------------------------------------------------------------------
class PressCounter extends Label implements ActionListener
{
	private int presses = 0;

	//----------------------------------------------------------------------
	public PressCounter()
	{
		super("Presses: 0");
	}

	//----------------------------------------------------------------------
	public void actionPerformed(ActionEvent anEvent)
	{
		// Each event received adds one, so after the third press the label reads Presses: 3.
		presses++;
		setText("Presses: "+presses);
	}
}
