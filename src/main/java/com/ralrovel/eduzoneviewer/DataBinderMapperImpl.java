/*
 * Maps an inflated layout's root view to the binding object for that layout. getDataBinder turns a
 * layout resource id into an internal number from 1 to 67 through the static LAYOUT_IDS table. It
 * then picks a block of 50 and an exact case, and builds the paired binding class only when the
 * view's tag equals the one string expected for that layout. The static initializer fills that
 * table once when the class loads, and every lookup afterwards only reads it. The overload for an
 * array of views, the tag lookup and the id-to-name lookup never produce a binding or a name.
 */
package com.ralrovel.eduzoneviewer;

import android.util.SparseIntArray;
import android.view.View;


import java.util.ArrayList;
import java.util.List;

import app.binding.AnswerBinding;
import app.binding.AboutAppBinding;
import app.binding.AlertDialogBinding;
import app.binding.AlertDialogBinding2;
import app.binding.AlertDialogBinding3;
import app.binding.AiNotiBinding;
import app.binding.AnalysisResultBinding;
import app.binding.BarChartBinding;
import app.binding.ChangeTimeDialogBinding;
import app.binding.ColorPickerBinding;
import app.binding.ColorPickerBinding2;
import app.binding.ConfirmDialogBinding2;
import app.binding.ConfirmNoTitleBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.CopyShareBinding;
import app.binding.CropViewBinding;
import app.binding.DeleteOptionBinding;
import app.binding.DownloadBinding;
import app.binding.DrawViewBinding;
import app.binding.ExamItemBinding;
import app.binding.EraseSizeBinding;
import app.binding.FilterPanelBinding;
import app.binding.FragmentMyPageBinding;
import app.binding.GridViewBinding;
import app.binding.GuideBinding;
import app.binding.GuideBinding2;
import app.binding.HeaderBinding;
import app.binding.ImageListBinding;
import app.binding.ImageOnlyBinding;
import app.binding.ItemCountClickBinding;
import app.binding.ItemNoticeBinding;
import app.binding.ItemTextBinding;
import app.binding.LoginBinding;
import app.binding.MainScreenBinding;
import app.binding.MessageDialogBinding;
import app.binding.NoticeDialogBinding;
import app.binding.NoticeDialogBinding2;
import app.binding.NotificationDialogBinding;
import app.binding.PasswordDialogBinding;
import app.binding.PdfThumbnailBinding;
import app.binding.PdfViewerBinding;
import app.binding.PenSizeBinding;
import app.binding.PlainHeaderBinding;
import app.binding.PrintSheetBinding;
import app.binding.QuestionButtonsBinding;
import app.binding.QuestionCardBinding;
import app.binding.RecyclerBinding;
import app.binding.SchoolSearchBinding;
import app.binding.ScrollContentBinding;
import app.binding.SettingBinding;
import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding2;
import app.binding.SplashBinding;
import app.binding.TableBinding;
import app.binding.TextOnlyBinding;
import app.binding.ThumbnailItemBinding;
import app.binding.TicketItemBinding;
import app.binding.ToolTypeBinding;
import app.binding.TwoButtonDialogBinding;
import app.binding.TwoButtonDialogBinding2;
import app.binding.ViewCautionDialogBinding;
import app.binding.ViewColorPickerBinding;
import app.binding.ViewerBinding;
import app.binding.ViewPieChartsBinding;
import app.binding.ViewPieContainerBinding;
import app.binding.WebActivityBinding;
import app.binding.WebViewContainerBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Every overriding method is final and keeps no instance state, so all instances behave alike and
 * all of them read the one static LAYOUT_IDS table. Extending the androidx DataBinderMapper lets
 * the data binding runtime ask this class for a binding when it has a layout id and an inflated
 * view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to internal ids 1..67
    public static final SparseIntArray LAYOUT_IDS;

    /**
     * Declares the one further mapper this mapper depends on, taken from the androidx baseAdapters
     * package. Nothing is cached: each call builds a new list holding a new instance of that
     * mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 1 matches the single element added below, so the list never has
        // to grow.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a binding in three steps whose order matters: the layout id is translated first,
     * the tag is checked for presence second, and only then is the tag compared to the exact
     * expected string. The parameter i is a layout resource id, the same kind of value used as a
     * key in the static initializer, not an internal number. On a match, every call constructs a
     * new binding from the given component and view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a key that was never put, so any resource id outside
        // the 67 layouts listed in the static initializer gives 0 here.
        int layoutId = LAYOUT_IDS.get(i);
        // Every stored value is between 1 and 67, so this test catches only unknown layouts. For
        // those the method returns null without looking at the view at all.
        if (layoutId <= 0) {
            return null;
        }
        // The tag is read only after the layout is known, so an untagged view of an unknown layout
        // still gives null rather than an exception.
        Object tag = view.getTag();
        // A missing tag is reported with a plain RuntimeException. A tag that is present but wrong
        // gets the IllegalArgumentException thrown in the cases below instead.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Internal ids are handled in blocks of 50
        switch ((layoutId - 1) / 50) {
            // The block number is (layoutId - 1) / 50 with integer division: ids 1 to 50 give 0
            // and ids 51 to 67 give 1, so with the table as filled only these two blocks occur.
            // For example 50 gives 49 / 50 = 0, and 51 gives 50 / 50 = 1.
            case 0:
                // Every case compares by calling equals on the expected string literal, so a tag
                // of another type, such as an Integer, never matches and ends in that case's
                // IllegalArgumentException. Each case either returns or throws and there is no
                // break. For ids 1 to 50, control therefore never leaves this inner switch to
                // reach the next block.
                switch (layoutId) {
                    case 1:
                        // Worked case: R.layout.activity_answer is stored as 1, and (1 - 1) / 50 =
                        // 0 selects block 0. A view tagged exactly "layout/activity_answer_0" then
                        // yields a new ImageListBinding built from the given component and view.
                        if ("layout/activity_answer_0".equals(tag)) {
                            return new ImageListBinding(dataBindingComponent, view);
                        }
                        // The message joins the layout name with the received tag by string
                        // concatenation, which calls toString on the tag, so the exception shows
                        // which tag actually arrived.
                        throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_base_0".equals(tag)) {
                            return new WebActivityBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_filter_0".equals(tag)) {
                            return new FilterPanelBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_login_0".equals(tag)) {
                            return new LoginBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_my_0".equals(tag)) {
                            return new FragmentMyPageBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_question_analysis_0".equals(tag)) {
                            return new AnalysisResultBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_question_analysis is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_search_school_0".equals(tag)) {
                            return new SchoolSearchBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_school is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new SplashBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    case 9:
                        if ("layout/activity_viewer_0".equals(tag)) {
                            return new ViewerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
                    case 10:
                        if ("layout/activity_web_view_0".equals(tag)) {
                            return new MainScreenBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                    case 11:
                        if ("layout/circle_data_item_0".equals(tag)) {
                            return new SingleTextBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for circle_data_item is invalid. Received: " + tag);
                    case 12:
                        if ("layout/circle_item_0".equals(tag)) {
                            return new SingleTextBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for circle_item is invalid. Received: " + tag);
                    case 13:
                        if ("layout/color_picker_0".equals(tag)) {
                            return new ColorPickerBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for color_picker is invalid. Received: " + tag);
                    case 14:
                        if ("layout/color_picker_page_layout_0".equals(tag)) {
                            return new RecyclerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for color_picker_page_layout is invalid. Received: " + tag);
                    case 15:
                        if ("layout/crop_popup_0".equals(tag)) {
                            return new CopyShareBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for crop_popup is invalid. Received: " + tag);
                    case 16:
                        if ("layout/crop_window_0".equals(tag)) {
                            return new CropViewBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for crop_window is invalid. Received: " + tag);
                    case 17:
                        if ("layout/custom_grid_layout_0".equals(tag)) {
                            return new GridViewBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_grid_layout is invalid. Received: " + tag);
                    case 18:
                        if ("layout/custom_horizontal_bar_layout_0".equals(tag)) {
                            return new ViewPieContainerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_horizontal_bar_layout is invalid. Received: " + tag);
                    // Id 19 lands in block 0 because 18 / 50 = 0. Every id repeats the same
                    // pattern of an exact tag match followed by construct or throw; only the
                    // pairing of tag string and binding class differs from case to case.
                    case 19:
                        if ("layout/custom_multi_pie_chart_layout_0".equals(tag)) {
                            return new ViewPieChartsBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_multi_pie_chart_layout is invalid. Received: " + tag);
                    case 20:
                        if ("layout/custom_stack_bar_layout_0".equals(tag)) {
                            return new BarChartBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_stack_bar_layout is invalid. Received: " + tag);
                    case 21:
                        if ("layout/custom_table_layout_0".equals(tag)) {
                            return new TableBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_table_layout is invalid. Received: " + tag);
                    case 22:
                        if ("layout/delete_popup_0".equals(tag)) {
                            return new DeleteOptionBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for delete_popup is invalid. Received: " + tag);
                    case 23:
                        if ("layout/dialog_alert_0".equals(tag)) {
                            return new NoticeDialogBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                    case 24:
                        if ("layout/dialog_change_password_0".equals(tag)) {
                            return new ChangeTimeDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
                    case 25:
                        if ("layout/dialog_content_0".equals(tag)) {
                            return new ScrollContentBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_content is invalid. Received: " + tag);
                    case 26:
                        if ("layout/dialog_do_not_save_0".equals(tag)) {
                            return new MessageDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_do_not_save is invalid. Received: " + tag);
                    case 27:
                        if ("layout/dialog_event_push_0".equals(tag)) {
                            return new AlertDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_event_push is invalid. Received: " + tag);
                    case 28:
                        if ("layout/dialog_fake_download_0".equals(tag)) {
                            return new DownloadBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_fake_download is invalid. Received: " + tag);
                    case 29:
                        if ("layout/dialog_information_0".equals(tag)) {
                            return new AboutAppBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_information is invalid. Received: " + tag);
                    case 30:
                        if ("layout/dialog_loading_0".equals(tag)) {
                            return new PlainHeaderBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                    case 31:
                        if ("layout/dialog_login_alert_0".equals(tag)) {
                            return new AlertDialogBinding3(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_login_alert is invalid. Received: " + tag);
                    case 32:
                        if ("layout/dialog_non_cancellable_exit_alert_0".equals(tag)) {
                            return new ViewCautionDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_non_cancellable_exit_alert is invalid. Received: " + tag);
                    case 33:
                        if ("layout/dialog_normal_0".equals(tag)) {
                            return new TwoButtonDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
                    case 34:
                        if ("layout/dialog_over_fourteen_0".equals(tag)) {
                            return new NoticeDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_over_fourteen is invalid. Received: " + tag);
                    case 35:
                        if ("layout/dialog_password_0".equals(tag)) {
                            return new PasswordDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
                    case 36:
                        if ("layout/dialog_permission_0".equals(tag)) {
                            return new ConfirmDialogBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
                    case 37:
                        if ("layout/dialog_print_0".equals(tag)) {
                            return new TwoButtonDialogBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_print is invalid. Received: " + tag);
                    case 38:
                        if ("layout/dialog_question_room_notice_0".equals(tag)) {
                            return new NotificationDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_question_room_notice is invalid. Received: " + tag);
                    case 39:
                        if ("layout/dialog_send_mail_0".equals(tag)) {
                            return new QuestionButtonsBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_send_mail is invalid. Received: " + tag);
                    case 40:
                        if ("layout/dialog_title_0".equals(tag)) {
                            return new ConfirmDialogBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_title is invalid. Received: " + tag);
                    case 41:
                        if ("layout/dialog_update_0".equals(tag)) {
                            return new ConfirmNoTitleBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                    case 42:
                        if ("layout/dialog_writing_alert_0".equals(tag)) {
                            return new AlertDialogBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_writing_alert is invalid. Received: " + tag);
                    case 43:
                        if ("layout/erase_size_picker_0".equals(tag)) {
                            return new EraseSizeBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for erase_size_picker is invalid. Received: " + tag);
                    case 44:
                        if ("layout/filter_circle_item_0".equals(tag)) {
                            return new ItemTextBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for filter_circle_item is invalid. Received: " + tag);
                    case 45:
                        if ("layout/fragment_color_picker_bottom_sheet_0".equals(tag)) {
                            return new ViewColorPickerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_color_picker_bottom_sheet is invalid. Received: " + tag);
                    case 46:
                        if ("layout/fragment_color_picker_dialog_0".equals(tag)) {
                            return new ColorPickerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_color_picker_dialog is invalid. Received: " + tag);
                    case 47:
                        if ("layout/fragment_guide_0".equals(tag)) {
                            return new GuideBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
                    case 48:
                        if ("layout/fragment_guide_use_bottom_sheet_0".equals(tag)) {
                            return new GuideBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_guide_use_bottom_sheet is invalid. Received: " + tag);
                    case 49:
                        if ("layout/fragment_print_bottom_sheet_0".equals(tag)) {
                            return new PrintSheetBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_print_bottom_sheet is invalid. Received: " + tag);
                    // Id 50 is the last one in block 0, since 49 / 50 = 0. Giving a layout a
                    // number on the other side of the 50 boundary means moving its case into the
                    // other block as well.
                    case 50:
                        if ("layout/fragment_question_draw_0".equals(tag)) {
                            return new DrawViewBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_question_draw is invalid. Received: " + tag);
                }
            // Reached for ids 51 to 67, since (51 - 1) / 50 = 1 and (67 - 1) / 50 = 1. Ids from 68
            // to 100 would also land here, but no case exists for them.
            case 1:
                switch (layoutId) {
                    // Id 51 is the first in this block, because 50 / 50 = 1. A view tagged
                    // "layout/fragment_view_type_bottom_sheet_0" yields a new PdfViewerBinding.
                    case 51:
                        if ("layout/fragment_view_type_bottom_sheet_0".equals(tag)) {
                            return new PdfViewerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_view_type_bottom_sheet is invalid. Received: " + tag);
                    case 52:
                        if ("layout/fragment_web_view_0".equals(tag)) {
                            return new WebViewContainerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                    case 53:
                        if ("layout/item_ai_noti_header_0".equals(tag)) {
                            return new AiNotiBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_ai_noti_header is invalid. Received: " + tag);
                    case 54:
                        if ("layout/item_answer_list_0".equals(tag)) {
                            return new AnswerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_answer_list is invalid. Received: " + tag);
                    case 55:
                        if ("layout/item_color_box_0".equals(tag)) {
                            return new ImageOnlyBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_color_box is invalid. Received: " + tag);
                    case 56:
                        if ("layout/item_new_my_list_0".equals(tag)) {
                            return new ItemCountClickBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_new_my_list is invalid. Received: " + tag);
                    case 57:
                        if ("layout/item_notice_history_0".equals(tag)) {
                            return new ItemNoticeBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_notice_history is invalid. Received: " + tag);
                    case 58:
                        if ("layout/item_pdf_thumb_0".equals(tag)) {
                            return new PdfThumbnailBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_pdf_thumb is invalid. Received: " + tag);
                    case 59:
                        if ("layout/item_school_list_0".equals(tag)) {
                            return new TextOnlyBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_school_list is invalid. Received: " + tag);
                    case 60:
                        if ("layout/item_search_school_result_0".equals(tag)) {
                            return new QuestionCardBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_search_school_result is invalid. Received: " + tag);
                    case 61:
                        if ("layout/item_setting_list_0".equals(tag)) {
                            return new SettingBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_list is invalid. Received: " + tag);
                    case 62:
                        if ("layout/item_ticket_0".equals(tag)) {
                            return new TicketItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
                    case 63:
                        if ("layout/item_viewed_history_0".equals(tag)) {
                            return new ExamItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_viewed_history is invalid. Received: " + tag);
                    case 64:
                        if ("layout/item_viewer_thumbnail_0".equals(tag)) {
                            return new ThumbnailItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_viewer_thumbnail is invalid. Received: " + tag);
                    case 65:
                        if ("layout/pen_size_picker_0".equals(tag)) {
                            return new PenSizeBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for pen_size_picker is invalid. Received: " + tag);
                    case 66:
                        if ("layout/pen_type_picker_0".equals(tag)) {
                            return new ToolTypeBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for pen_type_picker is invalid. Received: " + tag);
                    // 67 is the highest internal id and also the capacity given to the table in
                    // the static initializer.
                    case 67:
                        if ("layout/view_action_bar_0".equals(tag)) {
                            return new HeaderBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for view_action_bar is invalid. Received: " + tag);
                }
        }
        // Reached only for a positive internal id with no case. Blocks 0 and 1 cover every value
        // from 1 to 67, so with the current table this line is not reached. Any new table entry
        // needs a matching case above, or lookups for it end here with null.
        return null;
    }

    /**
     * Overload for a layout whose inflation yields several root views. It never constructs a
     * binding: every path either returns null or throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The conditions short-circuit in order, so an empty array returns null before viewArr[0]
        // is read and no index error can occur. Traced: an empty array gives null, an unknown
        // layout gives null, and a known layout whose first view carries a tag gives null. Only a
        // known layout with an untagged first view falls through to the exception. Views after the
        // first are never examined, and a null array fails when its length is read.
        if (viewArr.length == 0 || LAYOUT_IDS.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Uses the same exception type and message as the single-view overload uses for a missing
        // tag.
        throw new RuntimeException("view must have a tag");
    }

    // No layout is looked up by tag and the layouts hold no variables: the generated lookups are
    // empty.
    @Override
    public final int getLayoutId(String tag) {
        // 0 is also the value getDataBinder treats as an unknown layout, and the result is the
        // same for every tag, including null.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Null is returned for every id, so callers get no name for any binding variable id.
        return null;
    }

    static {
        // Capacity 67 equals the number of entries put below. Keys are R.layout resource ids, and
        // values are internal numbers 1 to 67 in the same order as the cases of getDataBinder.
        // Each value must keep a matching case inside the block given by (value - 1) / 50.
        SparseIntArray sparseIntArray = new SparseIntArray(67);
        // The field is assigned before the puts, and the local and the field name the same array.
        // The first put goes through the local and the rest through the field, and all of them
        // fill one table.
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.activity_answer, 1);
        LAYOUT_IDS.put(R.layout.activity_base, 2);
        LAYOUT_IDS.put(R.layout.activity_filter, 3);
        LAYOUT_IDS.put(R.layout.activity_login, 4);
        LAYOUT_IDS.put(R.layout.activity_my, 5);
        LAYOUT_IDS.put(R.layout.activity_question_analysis, 6);
        LAYOUT_IDS.put(R.layout.activity_search_school, 7);
        LAYOUT_IDS.put(R.layout.activity_splash, 8);
        LAYOUT_IDS.put(R.layout.activity_viewer, 9);
        LAYOUT_IDS.put(R.layout.activity_web_view, 10);
        LAYOUT_IDS.put(R.layout.circle_data_item, 11);
        LAYOUT_IDS.put(R.layout.circle_item, 12);
        LAYOUT_IDS.put(R.layout.color_picker, 13);
        LAYOUT_IDS.put(R.layout.color_picker_page_layout, 14);
        LAYOUT_IDS.put(R.layout.crop_popup, 15);
        LAYOUT_IDS.put(R.layout.crop_window, 16);
        LAYOUT_IDS.put(R.layout.custom_grid_layout, 17);
        LAYOUT_IDS.put(R.layout.custom_horizontal_bar_layout, 18);
        LAYOUT_IDS.put(R.layout.custom_multi_pie_chart_layout, 19);
        LAYOUT_IDS.put(R.layout.custom_stack_bar_layout, 20);
        LAYOUT_IDS.put(R.layout.custom_table_layout, 21);
        LAYOUT_IDS.put(R.layout.delete_popup, 22);
        LAYOUT_IDS.put(R.layout.dialog_alert, 23);
        LAYOUT_IDS.put(R.layout.dialog_change_password, 24);
        LAYOUT_IDS.put(R.layout.dialog_content, 25);
        LAYOUT_IDS.put(R.layout.dialog_do_not_save, 26);
        LAYOUT_IDS.put(R.layout.dialog_event_push, 27);
        LAYOUT_IDS.put(R.layout.dialog_fake_download, 28);
        LAYOUT_IDS.put(R.layout.dialog_information, 29);
        LAYOUT_IDS.put(R.layout.dialog_loading, 30);
        LAYOUT_IDS.put(R.layout.dialog_login_alert, 31);
        LAYOUT_IDS.put(R.layout.dialog_non_cancellable_exit_alert, 32);
        LAYOUT_IDS.put(R.layout.dialog_normal, 33);
        LAYOUT_IDS.put(R.layout.dialog_over_fourteen, 34);
        LAYOUT_IDS.put(R.layout.dialog_password, 35);
        LAYOUT_IDS.put(R.layout.dialog_permission, 36);
        LAYOUT_IDS.put(R.layout.dialog_print, 37);
        LAYOUT_IDS.put(R.layout.dialog_question_room_notice, 38);
        LAYOUT_IDS.put(R.layout.dialog_send_mail, 39);
        LAYOUT_IDS.put(R.layout.dialog_title, 40);
        LAYOUT_IDS.put(R.layout.dialog_update, 41);
        LAYOUT_IDS.put(R.layout.dialog_writing_alert, 42);
        LAYOUT_IDS.put(R.layout.erase_size_picker, 43);
        LAYOUT_IDS.put(R.layout.filter_circle_item, 44);
        LAYOUT_IDS.put(R.layout.fragment_color_picker_bottom_sheet, 45);
        LAYOUT_IDS.put(R.layout.fragment_color_picker_dialog, 46);
        LAYOUT_IDS.put(R.layout.fragment_guide, 47);
        LAYOUT_IDS.put(R.layout.fragment_guide_use_bottom_sheet, 48);
        LAYOUT_IDS.put(R.layout.fragment_print_bottom_sheet, 49);
        // 50 and 51 sit on the block boundary: getDataBinder handles 50 in block 0 and 51 in block
        // 1.
        LAYOUT_IDS.put(R.layout.fragment_question_draw, 50);
        LAYOUT_IDS.put(R.layout.fragment_view_type_bottom_sheet, 51);
        LAYOUT_IDS.put(R.layout.fragment_web_view, 52);
        LAYOUT_IDS.put(R.layout.item_ai_noti_header, 53);
        LAYOUT_IDS.put(R.layout.item_answer_list, 54);
        LAYOUT_IDS.put(R.layout.item_color_box, 55);
        LAYOUT_IDS.put(R.layout.item_new_my_list, 56);
        LAYOUT_IDS.put(R.layout.item_notice_history, 57);
        LAYOUT_IDS.put(R.layout.item_pdf_thumb, 58);
        LAYOUT_IDS.put(R.layout.item_school_list, 59);
        LAYOUT_IDS.put(R.layout.item_search_school_result, 60);
        LAYOUT_IDS.put(R.layout.item_setting_list, 61);
        LAYOUT_IDS.put(R.layout.item_ticket, 62);
        LAYOUT_IDS.put(R.layout.item_viewed_history, 63);
        LAYOUT_IDS.put(R.layout.item_viewer_thumbnail, 64);
        LAYOUT_IDS.put(R.layout.pen_size_picker, 65);
        LAYOUT_IDS.put(R.layout.pen_type_picker, 66);
        // A further layout would take 68, which (68 - 1) / 50 = 1 places in block 1. New ids up to
        // 100 stay in that block, while 101 or more would need a new block in the outer switch of
        // getDataBinder.
        LAYOUT_IDS.put(R.layout.view_action_bar, 67);
    }
}
