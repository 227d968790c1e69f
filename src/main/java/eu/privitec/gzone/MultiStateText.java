package eu.privitec.gzone;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

/**
 * Text element that keeps a simple default / active / disabled state.
 */
public class MultiStateText extends Text{


    /* Constants for different kind of states, that are available */
    protected final int DEFAULT = 0x0, ACTIVE = 0x1, DISABLED = 0x2;

    /* Current state, default on creation */
    protected int CURRENT_STATE = DEFAULT;

    /** 
     * 
     * Constructor class for creating new MultiStateText, 
     * with supplied coords and font
     * @param float X - X position of the element 
     * @param float Y - Y position of the element 
     * @param Font - font to be used for the text
     * @param String - text to be shown
    */ 
    public MultiStateText(float pX, float pY, Font pFont, String pName) {
            super(pX, pY, pFont, pName);
    }
    
   
    /**
     * Checks if the position under which was click is placed somewhere besides the
     * button area. The origin of the button is its top left corner.
     * @param float - check if the X component is valid
     * @param float - check if the Y component is valid
     * @return boolean - true if yes, false if no
     */
    protected boolean isActionOutside(float pX, float pY){

        // Coordinates are local to the element, with the origin at its top-left corner. A point
        // exactly on an edge (0, width or height) counts as inside.
        return (pX < 0) || (pX > this.getWidth()) || (pY < 0) || (pY > this.getHeight());

    }

    /**
     * Set wanted state of a button
     * @param int - value of the state
     */
    protected  void setState(int pAction){
        // Any int is stored as given. A value other than the three constants reads as enabled and
        // not active.
        this.CURRENT_STATE = pAction;
    }

    /**
     * Flips between ACTIVE and DEFAULT. Any other state, DISABLED included, becomes ACTIVE.
     * Returns true only when the element ends up active.
     */
    protected  boolean toggleState(){
        boolean toReturn = false;

        if(this.CURRENT_STATE == ACTIVE){
            this.CURRENT_STATE = DEFAULT;
        } else {
            this.CURRENT_STATE = ACTIVE;
            toReturn = true;
        }

        return toReturn;
    }

    protected boolean isActive(){
        return this.CURRENT_STATE == ACTIVE ? true : false;
    }

    protected boolean isEnabled(){
        // Only DISABLED counts as not enabled.
        return this.CURRENT_STATE == DISABLED ? false : true;
    }
}
