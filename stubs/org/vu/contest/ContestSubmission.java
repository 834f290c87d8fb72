// Stand-in for the contest framework: the submission that the host loads, seeds, hands an evaluation and runs.
package org.vu.contest;

public interface ContestSubmission
{
	public void setSeed(long seed);

	public void setEvaluation(ContestEvaluation evaluation);

	public void run();
}
