/*
 * Holds public final references to the my-page views, supplied once by a subclass constructor. The
 * base class is given 0 as its third argument, and no variables are declared here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentMyPageBindingBase extends BindingDefaults {
  /**
   * The app version text, filled from slot 18 of the subclass's bindings array.
   */
  public final AppCompatTextView appVersionView;

  public final ConstraintLayout emptyProfileArea;

  public final AppCompatTextView joinBtn;

  public final AppCompatTextView loginBtn;

  public final RecyclerView myInfoList;

  public final ConstraintLayout ticketArea;

  public final AppCompatTextView ticketEmpty;

  public final ViewPager2 ticketViewPager;

  public final AppCompatTextView userId;

  public final AppCompatTextView userLogout;

  public final AppCompatTextView userName;

  public final ConstraintLayout userProfileArea;

  /** The settings list area (list_area), shown only when signed in. */
  public final ConstraintLayout listArea;

  /**
   * Parameters are assigned one to one to the fields of the same name. The subclass must pass
   * views in exactly this order, because adjacent parameters share types: a swap of joinBtn and
   * loginBtn would still compile but wire the wrong views. listArea is the last parameter.
   */
  public FragmentMyPageBindingBase(Object _bindingComponent, View _root,
      AppCompatTextView appVersionView, ConstraintLayout emptyProfileArea,
      AppCompatTextView joinBtn, AppCompatTextView loginBtn, RecyclerView myInfoList,
      ConstraintLayout ticketArea, AppCompatTextView ticketEmpty, ViewPager2 ticketViewPager,
      AppCompatTextView userId, AppCompatTextView userLogout, AppCompatTextView userName,
      ConstraintLayout userProfileArea, ConstraintLayout listArea) {
    // The 0 is passed up unchanged, as in every other binding base class in this package.
    super(_bindingComponent, _root, 0);
    this.appVersionView = appVersionView;
    this.emptyProfileArea = emptyProfileArea;
    this.joinBtn = joinBtn;
    this.loginBtn = loginBtn;
    this.myInfoList = myInfoList;
    this.ticketArea = ticketArea;
    this.ticketEmpty = ticketEmpty;
    this.ticketViewPager = ticketViewPager;
    this.userId = userId;
    this.userLogout = userLogout;
    this.userName = userName;
    this.userProfileArea = userProfileArea;
    this.listArea = listArea;
  }
}
