package galsazo.view.repeat;

/**
 * A row whose holder has click mode RepeatViewHolder.CLICK was clicked.
 */
public interface OnHolderClickListener<VH> {
    /**
     * holder.getPosition() gives the row's position as of its last bind.
     */
    void onHolderClick(VH holder);
}
