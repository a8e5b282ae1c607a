/*
 * Empty package-private abstract class that declares no members.
 */
package sequence;

abstract class SequencesBase {
}
