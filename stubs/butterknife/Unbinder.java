// Stand-in for ButterKnife's butterknife.Unbinder (served only as an AAR): releases a target's bound views.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
