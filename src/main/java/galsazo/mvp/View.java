package galsazo.mvp;

/**
 * Marker for the screen side of an MVP triplet.
 */
public interface View<P extends Presenter> {
}
