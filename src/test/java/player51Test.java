/*
 * Checks player51 by capturing what it prints. The best individual is printed as one bracketed
 * line of twelve comma-separated numbers. The tests check that its last value is near the sphere
 * optimum of 10, that a run repeats for the same seed, and that index 10 is positive after a tiny
 * budget. A last test checks how rank_population orders rows.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class player51Test
{
	// Gives back what a run prints
	private static String printedBy(ThrowingRunnable run) throws Throwable
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(printed, true));
		try
		{
			run.run();
		}
		finally
		{
			// Restoring stdout in finally keeps a failing run from leaving it redirected for later
			// tests.
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	// Runs player51 as the README's start command does and gives back what it prints
	private static String contestRun(String seed) throws Throwable
	{
		return printedBy(() -> ContestRun.main(new String[] {"player51", seed}));
	}

	@Test
	public void contestRunPrintsBestIndividualNearOptimum() throws Throwable
	{
		String line = contestRun("1");
		String[] best = line.substring(1, line.length() - 1).split(", ");
		assertEquals(12, best.length);
		assertEquals(10, Double.parseDouble(best[11]), 0.01);
		// Running seed 1 again must print the identical line.
		assertEquals(line, contestRun("1"));
	}

	@Test
	public void initialPopulationHasPositiveStepSizes() throws Throwable
	{
		// With a budget of one generation, the best individual printed for this seed is one of the initial population
		player51 submission = new player51();
		submission.setSeed(10);
		submission.setEvaluation(new SphereEvaluation()
		{
			public Properties getProperties()
			{
				Properties props = super.getProperties();
				props.setProperty("Evaluations", "150");
				return props;
			}
		});
		String line = printedBy(submission::run);
		double stepSize = Double.parseDouble(line.substring(1, line.length() - 1).split(", ")[10]);
		assertTrue(stepSize > 0);
	}

	@Test
	public void rankPopulationOrdersRowsByFitnessAscending()
	{
		// Rows are sorted by the second column, giving -3, 0, 0.5, 7.
		double[][] pop = {{1, 0.5}, {2, -3}, {3, 7}, {4, 0}};
		double[][] ranked = player51.rank_population(pop);
		assertArrayEquals(new double[] {2, -3}, ranked[0], 0);
		assertArrayEquals(new double[] {4, 0}, ranked[1], 0);
		assertArrayEquals(new double[] {1, 0.5}, ranked[2], 0);
		assertArrayEquals(new double[] {3, 7}, ranked[3], 0);
	}
}
