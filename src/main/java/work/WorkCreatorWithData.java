/*
 * Starts a unit of work like WorkCreator, but takes its input as an androidx.work Data payload.
 */
package work;

import android.content.Context;

import concurrent.FutureResult;

import java.util.UUID;

public interface WorkCreatorWithData {
    FutureResult create(
            Context appContext,
            UUID id,
            androidx.work.Data data
    );
}
