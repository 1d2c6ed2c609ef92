// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler
// generates per app (it is in no artifact). This app declares no instance binding adapters, so the
// generated interface would be empty.
package androidx.databinding;

public interface DataBindingComponent {
}
