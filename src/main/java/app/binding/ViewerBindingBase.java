package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base for the viewer screen binding. It holds every viewer control a caller can reach.
 */
public abstract class ViewerBindingBase extends BindingDefaults {
  public final AppCompatImageButton backButton;
  public final AppCompatTextView titleText;
  public final AppCompatImageButton colorPickerButton;
  public final RecyclerView colorPickerList;
  public final ViewPager2 commonPager;
  public final AppCompatImageButton eraseAllButton;
  public final AppCompatImageButton eraseSizeButton;
  public final AppCompatImageButton eraserButton;
  public final ImageButton expandedMenuButton;
  public final AppCompatTextView analyzeText;
  public final AppCompatImageButton printButton;
  public final AppCompatImageButton markerButton;
  public final AppCompatImageButton handModeButton;
  public final AppCompatImageButton pencilModeButton;
  public final ImageButton nextButton;
  public final ImageButton prevButton;
  public final AppCompatTextView passageButton;
  public final RecyclerView pdfRecyclerView;
  public final AppCompatImageButton penButton;
  public final ConstraintLayout penGroup;
  public final AppCompatImageButton penOnlyButton;
  public final AppCompatImageButton penSizeButton;
  public final AppCompatTextView questionNumberText;
  public final RecyclerView questionRecyclerView;
  public final AppCompatImageButton redoButton;
  public final ConstraintLayout actionBar;
  public final AppCompatTextView showAnswerText;
  public final ConstraintLayout sizeArea;
  public final View thumbnailTouchBlocker;
  public final AppCompatImageButton thumbnailDialogCloseButton;
  public final ConstraintLayout toolBarBg;
  public final ConstraintLayout toolBarCenter;
  public final HorizontalScrollView toolBarScrollView;
  public final View toolbarTouchBlocker;
  public final AppCompatImageButton undoButton;
  public final ConstraintLayout viewTypeArea;
  public final View viewTypeTouchBlocker;
  public final AppCompatToggleButton viewerPageButton;
  public final AppCompatToggleButton viewerQuestionButton;

  /**
   * The parameter order must match the argument order in ViewerBinding, slot by slot. Many
   * parameters share a type, so a swap still compiles but wires the wrong view.
   */
  public ViewerBindingBase(Object dataBindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView titleText, AppCompatImageButton colorPickerButton, RecyclerView colorPickerList, ViewPager2 commonPager,

  AppCompatImageButton eraseAllButton, AppCompatImageButton eraseSizeButton, AppCompatImageButton eraserButton, ImageButton expandedMenuButton, AppCompatTextView analyzeText, AppCompatImageButton printButton, AppCompatImageButton markerButton, AppCompatImageButton handModeButton, AppCompatImageButton pencilModeButton, ImageButton nextButton, ImageButton prevButton, AppCompatTextView passageButton, RecyclerView pdfRecyclerView, AppCompatImageButton penButton, ConstraintLayout penGroup, AppCompatImageButton penOnlyButton, AppCompatImageButton penSizeButton, AppCompatTextView questionNumberText, RecyclerView questionRecyclerView, AppCompatImageButton redoButton, ConstraintLayout actionBar, AppCompatTextView showAnswerText, ConstraintLayout sizeArea, View thumbnailTouchBlocker, AppCompatImageButton thumbnailDialogCloseButton, ConstraintLayout toolBarBg, ConstraintLayout toolBarCenter, HorizontalScrollView toolBarScrollView, View toolbarTouchBlocker, AppCompatImageButton undoButton, ConstraintLayout viewTypeArea,

  View viewTypeTouchBlocker, AppCompatToggleButton viewerPageButton, AppCompatToggleButton viewerQuestionButton) {

    // The fields below are final, so each one is set exactly once, here.
    super(dataBindingComponent, root, 0);
    this.backButton = backButton;
    this.titleText = titleText;
    this.colorPickerButton = colorPickerButton;
    this.colorPickerList = colorPickerList;
    this.commonPager = commonPager;

    this.eraseAllButton = eraseAllButton;
    this.eraseSizeButton = eraseSizeButton;
    this.eraserButton = eraserButton;
    this.expandedMenuButton = expandedMenuButton;
    this.analyzeText = analyzeText;

    this.printButton = printButton;
    this.markerButton = markerButton;
    this.handModeButton = handModeButton;
    this.pencilModeButton = pencilModeButton;
    this.nextButton = nextButton;

    this.prevButton = prevButton;
    this.passageButton = passageButton;
    this.pdfRecyclerView = pdfRecyclerView;
    this.penButton = penButton;
    this.penGroup = penGroup;

    this.penOnlyButton = penOnlyButton;
    this.penSizeButton = penSizeButton;
    this.questionNumberText = questionNumberText;
    this.questionRecyclerView = questionRecyclerView;
    this.redoButton = redoButton;

    // actionBar is given the root view at slot 0 by ViewerBinding, not the view mapped to
    // pdf_action_bar.
    this.actionBar = actionBar;
    this.showAnswerText = showAnswerText;
    this.sizeArea = sizeArea;
    // thumbnailTouchBlocker receives the view at slot 35, which is mapped to thumb_navi_area.
    this.thumbnailTouchBlocker = thumbnailTouchBlocker;
    this.thumbnailDialogCloseButton = thumbnailDialogCloseButton;

    this.toolBarBg = toolBarBg;
    this.toolBarCenter = toolBarCenter;
    this.toolBarScrollView = toolBarScrollView;
    this.toolbarTouchBlocker = toolbarTouchBlocker;
    this.undoButton = undoButton;

    this.viewTypeArea = viewTypeArea;
    this.viewTypeTouchBlocker = viewTypeTouchBlocker;
    this.viewerPageButton = viewerPageButton;
    this.viewerQuestionButton = viewerQuestionButton;
  }
}
