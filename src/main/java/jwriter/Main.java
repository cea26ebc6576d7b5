package jwriter;

import UI.NewFront;

public class Main 
{
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) 
    {
        // Shows the NewFront window straight from the main thread.
        new NewFront().setVisible(true);
    }
    
}
