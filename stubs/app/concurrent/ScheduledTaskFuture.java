// Stand-in for Firebase's DelegatingScheduledFuture under an invented name (no artifact has it).
package app.concurrent;

import app.futures.ResultFuture;

public class ScheduledTaskFuture extends ResultFuture {
}
