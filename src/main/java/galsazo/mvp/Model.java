package galsazo.mvp;

/**
 * Marker for the data side of an MVP triplet.
 */
public interface Model {
}
