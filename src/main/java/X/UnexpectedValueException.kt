package X

/**
 * Thrown when a value has none of the forms the code handles; [site] tells where.
 */
class UnexpectedValueException(val site: Int) : IllegalStateException("Unexpected value (site $site)")
