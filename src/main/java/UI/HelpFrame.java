/*
 * Shows the help page, read-only, in a scrolling editor pane in a window of its own. If the page
 * fails to load, the error is printed to standard output and the window opens empty.
 */
package UI;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Window showing the help page at NewFront.HELP_PAGE; closing it closes only this window.
 */
public class HelpFrame extends javax.swing.JFrame
{
    public HelpFrame()
    {
        initComponents();
        // Called after initComponents, so this fixed size replaces the size that pack chose.
        super.setBounds(100, 100, 600, 500);
    }

    private void initComponents()
    {
        page = new JEditorPane();
        jScrollPane1 = new JScrollPane(page);

        this.setDefaultCloseOperation(HelpFrame.DISPOSE_ON_CLOSE);
        this.setTitle("JWriter Help");
        page.setEditable(false);
        try
        {
            page.setPage(NewFront.HELP_PAGE);
        }
        catch(Exception e)
        {
            System.out.println(e);
        }
        this.getContentPane().add(jScrollPane1);
        pack();
    }

    private javax.swing.JEditorPane page;
    private javax.swing.JScrollPane jScrollPane1;
}
