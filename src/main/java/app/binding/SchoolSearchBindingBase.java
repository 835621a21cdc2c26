/*
 * Keeps the six school search views in final fields. The constructor sets them once from the views
 * that SchoolSearchBinding casts out of its mapped slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public abstract class SchoolSearchBindingBase extends BindingDefaults {
    public final AppCompatTextView emptyResultView;
    /**
     * clearButton is ic_clear_text (slot 4) and searchInput is input_school_name (slot 3), as
     * SchoolSearchBinding passes them.
     */
    public final AppCompatImageButton clearButton;
    public final AppCompatEditText searchInput;
    public final RecyclerView resultsList;
    public final ConstraintLayout rootLayout;
    /**
     * searchButton is search_complete (slot 7), and emptyResultView is empty_result (slot 6).
     */
    public final AppCompatButton searchButton;

    /**
     * rootLayout is the results area around the list (search_result_area), not the root view.
     */
    public SchoolSearchBindingBase(Object _bindingComponent, View _root, AppCompatTextView emptyResultView, AppCompatImageButton clearButton, AppCompatEditText searchInput, RecyclerView resultsList, ConstraintLayout rootLayout, AppCompatButton searchButton) {
        super(_bindingComponent, _root, 0);
        this.emptyResultView = emptyResultView;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.rootLayout = rootLayout;
        this.searchButton = searchButton;
    }
}
