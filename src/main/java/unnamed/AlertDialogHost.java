package unnamed;

/**
 * The owner of a dialog that DismissDialogListener3 closes. The listener ignores it, and no code
 * builds either.
 */
final class AlertDialogHost {
}
