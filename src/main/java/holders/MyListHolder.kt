package holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitlePresenterBinding

/** Row holder of My page's settings list (MyListAdapter); it only keeps the row's binding. */
class MyListHolder(val binding: TitlePresenterBinding) : RecyclerView.ViewHolder(binding.root)
