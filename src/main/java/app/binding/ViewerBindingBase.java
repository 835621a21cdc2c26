/*
 * Holds 39 viewer views as public final fields so callers reach the action bar, drawing tools,
 * lists, navigation buttons and view-type toggles directly. The constructor takes them in field
 * order after the component and root. It forwards those two, with 0, to BindingDefaults and
 * assigns each field once.
 */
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

public abstract class ViewerBindingBase extends BindingDefaults {
  /**
   * Every field is final, so each one must be assigned in the constructor below. Adding a view
   * means adding a field, a parameter and a matching argument in the subclass call.
   */
  public final AppCompatImageButton actionBarBack;
  public final AppCompatTextView actionBarTitle;
  public final AppCompatImageButton colorPicker;
  public final RecyclerView colorPickerList;
  public final ViewPager2 commonPager;
  public final AppCompatImageButton eraseAll;
  public final AppCompatImageButton eraseSize;
  public final AppCompatImageButton eraser;
  public final ImageButton expandedMenu;
  public final AppCompatTextView icAnalyzeBtn;
  public final AppCompatImageButton icPrintBtn;
  public final AppCompatImageButton marker;
  public final AppCompatImageButton modeHand;
  public final AppCompatImageButton modePencil;
  public final ImageButton naviNext;
  public final ImageButton naviPrev;
  public final AppCompatTextView passageBtn;
  public final RecyclerView pdfRecyclerView;
  public final AppCompatImageButton pen;
  public final ConstraintLayout penGroup;
  public final AppCompatImageButton penOnly;
  public final AppCompatImageButton penSize;
  public final AppCompatTextView questionNumberText;
  public final RecyclerView questionRecyclerView;
  public final AppCompatImageButton redoButton;
  /**
   * actionBar receives whatever the subclass passes in that position; ViewerBinding passes slot 0,
   * the root layout.
   */
  public final ConstraintLayout actionBar;
  public final AppCompatTextView showMeAnswer;
  public final ConstraintLayout sizeArea;
  /**
   * The fields typed as plain View accept any view type, so a layout change there is not caught by
   * the subclass casts.
   */
  public final View thumbnailTouchBlocker;
  public final AppCompatImageButton thumbnailDialogClose;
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
   * The parameter order mirrors the field order, and many parameters share a type, 15 of them
   * being AppCompatImageButton. A misplaced argument of the same type therefore compiles without
   * error.
   */
  public ViewerBindingBase(Object dataBindingComponent, View root, AppCompatImageButton actionBarBack, AppCompatTextView actionBarTitle, AppCompatImageButton colorPicker, RecyclerView colorPickerList, ViewPager2 commonPager,

  AppCompatImageButton eraseAll, AppCompatImageButton eraseSize, AppCompatImageButton eraser, ImageButton expandedMenu, AppCompatTextView icAnalyzeBtn, AppCompatImageButton icPrintBtn, AppCompatImageButton marker, AppCompatImageButton modeHand, AppCompatImageButton modePencil, ImageButton naviNext, ImageButton naviPrev, AppCompatTextView passageBtn, RecyclerView pdfRecyclerView, AppCompatImageButton pen, ConstraintLayout penGroup, AppCompatImageButton penOnly, AppCompatImageButton penSize, AppCompatTextView questionNumberText, RecyclerView questionRecyclerView, AppCompatImageButton redoButton, ConstraintLayout actionBar, AppCompatTextView showMeAnswer, ConstraintLayout sizeArea, View thumbnailTouchBlocker, AppCompatImageButton thumbnailDialogClose, ConstraintLayout toolBarBg, ConstraintLayout toolBarCenter, HorizontalScrollView toolBarScrollView, View toolbarTouchBlocker, AppCompatImageButton undoButton, ConstraintLayout viewTypeArea,

  View viewTypeTouchBlocker, AppCompatToggleButton viewerPageButton, AppCompatToggleButton viewerQuestionButton) {

    // Passes 0 as the third argument, as DeleteOptionBindingBase and the other bases here do.
    super(dataBindingComponent, root, 0);
    // The assignments follow field order; keep them in step with the parameter list when adding a
    // view.
    this.actionBarBack = actionBarBack;
    this.actionBarTitle = actionBarTitle;
    this.colorPicker = colorPicker;
    this.colorPickerList = colorPickerList;
    this.commonPager = commonPager;

    this.eraseAll = eraseAll;
    this.eraseSize = eraseSize;
    this.eraser = eraser;
    this.expandedMenu = expandedMenu;
    this.icAnalyzeBtn = icAnalyzeBtn;

    this.icPrintBtn = icPrintBtn;
    this.marker = marker;
    this.modeHand = modeHand;
    this.modePencil = modePencil;
    this.naviNext = naviNext;

    this.naviPrev = naviPrev;
    this.passageBtn = passageBtn;
    this.pdfRecyclerView = pdfRecyclerView;
    this.pen = pen;
    this.penGroup = penGroup;

    this.penOnly = penOnly;
    this.penSize = penSize;
    this.questionNumberText = questionNumberText;
    this.questionRecyclerView = questionRecyclerView;
    this.redoButton = redoButton;

    this.actionBar = actionBar;
    this.showMeAnswer = showMeAnswer;
    this.sizeArea = sizeArea;
    this.thumbnailTouchBlocker = thumbnailTouchBlocker;
    this.thumbnailDialogClose = thumbnailDialogClose;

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
