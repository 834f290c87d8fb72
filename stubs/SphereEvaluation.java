// Stand-in for the contest framework: an evaluation of 10 values, 10 less the sum of their squares (optimum 10 at the origin).
import java.util.Properties;

import org.vu.contest.ContestEvaluation;

public class SphereEvaluation implements ContestEvaluation
{
	public Object evaluate(Object genotype)
	{
		double sum = 0;
		for (double x : (double[]) genotype)
		{
			sum += x*x;
		}
		return 10 - sum;
	}

	public Properties getProperties()
	{
		Properties props = new Properties();
		props.setProperty("Evaluations", "10000");
		props.setProperty("Multimodal", "false");
		props.setProperty("Regular", "true");
		props.setProperty("Separable", "true");
		return props;
	}
}
