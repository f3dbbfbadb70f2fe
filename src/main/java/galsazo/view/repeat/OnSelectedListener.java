package galsazo.view.repeat;

/**
 * A row became the selected one, by a click (click mode RepeatViewHolder.SELECT) or by
 * viewManager().selected(int).
 */
public interface OnSelectedListener<T> {
    /**
     * This is called only for a position inside the data; data is the element at that position.
     */
    void onSelected(int position, T data);
}
