/*
 * Declares the timeline screen's views and two binding variables, a TimelineViewModel and a
 * TimelineActions handler, whose abstract setters a subclass implements.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.ui.timeline.TimelineActions;
import ch.telvoro.ui.timeline.TimelineViewModel;

public abstract class TimelineBinding extends ViewDataBinding {

  public final Button addButton;

  public final ConstraintLayout container;

  public final ImageView backImage;

  public final RecyclerView picturesList;

  public final TextView emptyText;

  /**
   * The subclass reads these during binding and at click time; they are set only through the
   * setters below.
   */
  protected TimelineViewModel mTimelineViewModel;

  protected TimelineActions mTimelineHandler;

  /**
   * The delete image and the toolbar are accepted but not kept as fields.
   */
  protected TimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, ConstraintLayout container, ImageView backImage, ImageView imageViewDeletePictures,
      RecyclerView picturesList, TextView emptyText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.container = container;
    this.backImage = backImage;
    this.picturesList = picturesList;
    this.emptyText = emptyText;
  }

  public abstract void setTimelineHandler(TimelineActions timelineHandler);

  public abstract void setTimelineViewModel(TimelineViewModel timelineViewModel);
}
