package viewcompat;

/**
 * What ViewHelper keeps for one view.
 */
public class ViewState {
}
