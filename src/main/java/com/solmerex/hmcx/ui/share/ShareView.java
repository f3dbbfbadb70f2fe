/*
 * View contract for the share screen, adding nothing to the base View.
 */
package com.solmerex.hmcx.ui.share;

import galsazo.mvp.View;

public interface ShareView extends View<SharePresenter> {
}
