/*
 * Contract for item views that a DetailToonProvider prepares, shows and destroys.
 */
package com.pridalio.comico.th.ui.detailview.provider;

public interface IDetailImageView {
    void ready(DetailToonProvider provider);

    void setVisible(boolean visible);

    void destroy();
}
