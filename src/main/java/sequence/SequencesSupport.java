/*
 * Package-private abstract class that adds no members to SequenceBuilders.
 */
package sequence;

abstract class SequencesSupport extends SequenceBuilders {
}
