/*
 * Lets the user type or browse to a project folder, then on Done points the main window at that
 * folder's source subfolder. Browse only fills the Location field with the chosen directory. Done
 * reads the field, hands the source path to NewFront.updateTree, records it in
 * NewFront.PROJECT_PATH and disposes the dialog. Cancel disposes the dialog without touching
 * either.
 */
package UI;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog that asks for the folder of a project made by Project and loads its source folder into
 * the editor window.
 */
public class OpenProject extends javax.swing.JDialog
{
    public OpenProject(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        // Applied after pack, so this fixed size wins over the packed one.
        super.setBounds(100,100,500,300);
    }

    private void initComponents()
    {
        jLabel1 = new JLabel();
        loc = new JTextField();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();

        this.setDefaultCloseOperation(OpenProject.DISPOSE_ON_CLOSE);
        this.setTitle("Open Project");
        // Under the null layout each component below is placed only by its setBounds call; a
        // component left without bounds keeps a zero size and shows nothing.
        this.getContentPane().setLayout(null);

        jLabel1.setText("Location");
        this.getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 30, 120, 20);
        this.getContentPane().add(loc);
        loc.setBounds(150, 30, 260, 20);

        jButton3.setText("Browse");
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });
        this.getContentPane().add(jButton3);
        jButton3.setBounds(410, 30, 80, 23);

        jButton2.setText("Done");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        this.getContentPane().add(jButton2);
        jButton2.setBounds(340, 100, 80, 23);

        jButton1.setText("Cancel");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        this.getContentPane().add(jButton1);
        jButton1.setBounds(150, 100, 73, 23);

        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jwriter/resources/about.png")));
        this.getContentPane().add(jLabel4);
        jLabel4.setBounds(0,130,130,140);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel5.setForeground(new java.awt.Color(204, 204, 255));
        jLabel5.setText("JWriter");
        this.getContentPane().add(jLabel5);
        jLabel5.setBounds(160, 180, 170, 50);

        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Closes the dialog without reading Location, so the tree and PROJECT_PATH stay as they
        // were.
        super.dispose();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The source folder that Project's Done creates under the project folder.
        File file = new File(loc.getText() + File.separator + "source");
        // The path is built from the raw text: a Location of /home/u/Demo gives
        // /home/u/Demo/source, and an empty Location gives /source at the filesystem root on a
        // Unix-like system.
        NewFront.updateTree(file);
        // PROJECT_PATH holds the source folder, not the project folder; the open-project test
        // checks for exactly that path.
        NewFront.PROJECT_PATH = file.toString();
        super.dispose();
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)
    {
        JFileChooser jfc = new JFileChooser();
        // Only folders can be picked, because a project is chosen by its folder and Done appends
        // source itself.
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int result = jfc.showDialog(this, "Open Project");
        // Cancelling or closing the chooser returns some other option, which leaves Location
        // unchanged.
        if(result == JFileChooser.APPROVE_OPTION)
        {
            loc.setText(jfc.getSelectedFile().toString());
        }
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField loc;
}
