package app.callbacks;

/**
 * Interface class used to listen click related events
 */
public interface ClickListener {

    /**
     * Position of the clicked item.
     */
    void onClick(int position);

}
