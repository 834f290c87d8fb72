// Stand-in for the contest framework: the problem that a submission evaluates its individuals on.
package org.vu.contest;

import java.util.Properties;

public interface ContestEvaluation
{
	// Fitness of the genotype, higher being better
	public Object evaluate(Object genotype);

	public Properties getProperties();
}
