/*
 * Declares callbacks for a general view click, a photo view click and a back press.
 */
package ch.telvoro.ui.send_default_appraisal;

import android.view.View;

public interface SendDefaultAppraisalListener {

    void onViewClicked(View view);

    void onPhotoViewClicked(View view);

    void onBackPressed();

}
