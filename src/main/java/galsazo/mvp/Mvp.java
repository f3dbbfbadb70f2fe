package galsazo.mvp;

import java.lang.reflect.Constructor;

/**
 * Builds the model and presenter named by {@link MvpBinder} on the view's class (or a superclass)
 * and joins them: the presenter gets the view and the model.
 */
final class Mvp {
    private Mvp() {
    }

    @SuppressWarnings("unchecked")
    static <P extends Presenter> P create(Object view) {
        // MvpBinder is @Inherited, so an annotation on a superclass applies to subclasses too.
        MvpBinder binder = view.getClass().getAnnotation(MvpBinder.class);
        // A binder without a presenter, as on host activities, yields no presenter.
        if (binder == null || binder.presenter() == Presenter.class) {
            return null;
        }
        // With the default model, the presenter is joined with a null model.
        Model model = binder.model() == Model.class ? null : newInstance(binder.model());
        P presenter = (P) newInstance(binder.presenter());
        // Presenter implementations other than BasePresenter get neither model nor view.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).join(model, (View) view);
        }
        return presenter;
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            // This allows private no-arg constructors. Any failure, including a missing
            // constructor, becomes a RuntimeException that names the class.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + cls.getName(), e);
        }
    }
}
