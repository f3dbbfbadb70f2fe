package galsazo.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the model and presenter that BaseFragment / BaseActivity create and join with the view.
 * Used bare (no presenter) on activities that only host fragments.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MvpBinder {
    /**
     * The defaults Model.class and Presenter.class mean "none": Mvp creates nothing for them.
     */
    Class<? extends Model> model() default Model.class;

    Class<? extends Presenter> presenter() default Presenter.class;
}
