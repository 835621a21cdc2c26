package androidx.databinding;

/**
 * The component interface that data binding normally generates for each app, with a getter per
 * binding adapter class that has instance methods. This app's adapters are all static, so it is
 * empty.
 */
public interface DataBindingComponent {
}
