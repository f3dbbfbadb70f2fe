/*
 * Exposes the model and view a presenter is joined with.
 */
package galsazo.mvp;

public interface Presenter<M extends Model, V extends View> {
    M getModel();

    V getView();
}
