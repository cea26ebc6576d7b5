/*
 * Builds a dialog that holds three labels at fixed pixel positions: the picture loaded from the
 * about.png resource, the product name in large bold light-blue text, and a one-line tagline below
 * both.
 */
package UI;

import javax.swing.JLabel;

/**
 * About dialog: the JWriter picture and name.
 */
public class About extends javax.swing.JDialog
{
    public About(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
    }

    private void initComponents()
    {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();

        // DISPOSE_ON_CLOSE releases the dialog's window resources when the user closes it, rather
        // than only hiding it.
        this.setDefaultCloseOperation(About.DISPOSE_ON_CLOSE);
        this.setTitle("About JWriter");
        // Nothing positions components under the null layout, so each label needs the setBounds
        // call that follows its add.
        this.getContentPane().setLayout(null);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jwriter/resources/about.png")));
        this.getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 20, 130, 140);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel2.setForeground(new java.awt.Color(204, 204, 255));
        jLabel2.setText("JWriter");
        this.getContentPane().add(jLabel2);
        jLabel2.setBounds(160, 60, 170, 50);

        jLabel3.setText("A small Java IDE");
        this.getContentPane().add(jLabel3);
        jLabel3.setBounds(10, 180, 320, 20);

        pack();
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
}
