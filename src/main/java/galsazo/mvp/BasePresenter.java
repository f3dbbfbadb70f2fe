package galsazo.mvp;

/**
 * Presenter whose model and view are injected by the base fragment / activity (see Mvp).
 */
public abstract class BasePresenter<M extends Model, V extends View> implements Presenter<M, V> {
    private M mModel;
    private V mView;

    /**
     * Only Mvp calls this, once, right after creating the presenter. model is null when MvpBinder
     * names none.
     */
    void join(M model, V view) {
        mModel = model;
        mView = view;
    }

    @Override
    public M getModel() {
        return mModel;
    }

    @Override
    public V getView() {
        return mView;
    }
}
