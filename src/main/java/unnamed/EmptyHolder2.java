/*
 * Declares a package-private class with no fields, methods or explicit supertype.
 */
package unnamed;

class EmptyHolder2 {}
