/*
 * Runs a steady-state evolutionary search over 10 real variables against a contest evaluation.
 * setEvaluation must be called before run, because run reads the evaluation limit it stores. Each
 * individual is a row holding the variables, then its own mutation step size, then its fitness in
 * the last column. rank_population orders rows by ascending fitness, so the best rows sit at the
 * highest indices. Each generation recombines parents from that top half, mutates and evaluates
 * the children, then keeps the best lambda rows of parents and children together.
 */
import java.util.Arrays;
import java.util.Properties;
import java.util.Random;

import org.vu.contest.ContestEvaluation;
import org.vu.contest.ContestSubmission;

public class player51 implements ContestSubmission
{
	Random rnd_;
	ContestEvaluation evaluation_;
	private int evaluations_limit_;
	
	public player51()
	{
		rnd_ = new Random();
	}

	public void setSeed(long seed)
	{
		// Set seed of algortihms random process
		rnd_.setSeed(seed);
	}

	public void setEvaluation(ContestEvaluation evaluation)
	{
		// Set evaluation problem used in the run
		evaluation_ = evaluation;
		
		// Get evaluation properties
		Properties props = evaluation.getProperties();
        // Get evaluation limit
		evaluations_limit_ = Integer.parseInt(props.getProperty("Evaluations"));
		// Property keys depend on specific evaluation
        boolean isMultimodal = Boolean.parseBoolean(props.getProperty("Multimodal"));
        boolean hasStructure = Boolean.parseBoolean(props.getProperty("Regular"));
        boolean isSeparable = Boolean.parseBoolean(props.getProperty("Separable"));
    }
	
	/**
	 * Returns the first index whose value equals i, or 0 when none matches.
	 */
	public static int find(double arr[], double i){
		int index = 0;
        for (int k = 0; k < arr.length; k++) {
            if (arr[k] == i) {
                index = k;
                break;
            }
        }
        return index;
	}
	
	/**
	 * Sorts rows by the last column, ascending, and returns the same row arrays without copying
	 * them. Because find returns the first match, rows that share a fitness value all map to the
	 * earliest such row.
	 */
	public static double[][] rank_population(double[][] pop){
		int n = pop.length;
		int n_v = pop[0].length;
		double[][] ranked = new double[n][n_v];
		double[] sorted_fitness = new double[n];
		double[] fitness = new double[n];
		
		for (int i = 0; i < n; i++) {
			sorted_fitness[i] = pop[i][n_v-1];
			fitness[i] = pop[i][n_v-1];
		}
		
		Arrays.sort(sorted_fitness);
		for (int i = 0; i < n; i++) {
			ranked[i] = pop[find(fitness, sorted_fitness[i])];
		}
		
		return ranked;
	}
	
	public static void printArray(double[][] pop){
		for (double[] i : pop)
		    System.out.println(Arrays.toString(i));
	}
	
	public void run()
	{
		int iters = 0;
		int lambda = 100; // Population size
		int n_v = 10; // Number of variables
		double[][] pop = new double[lambda][n_v+2];
		double sigma_init = 2.5;
		double tau = 0.3;
		double eps0 = 1e-5;
		double[] init = {3.656000018044365, 2.5496000136826464, -1.5295999926833865, 1.4696000112465717, 1.3960000101958259, -1.9079999561688223, 3.5016000158336875, -2.3504000032322523, -0.3840000290192827, -2.0359999734283187};
		
		// Step 1: Generate a population of lambda solutions
		for (int j = 0; j < lambda; j++) {
			for (int i = 0; i < n_v+1; i++) {
				if (i == n_v) {
					// The step size starts as the absolute value of a Gaussian draw with spread
					// 2.5.
					pop[j][i] = Math.abs(sigma_init*rnd_.nextGaussian());
				}
				else {
					// Each variable starts near the fixed start point, with Gaussian noise of
					// spread 0.5.
					pop[j][i] = init[i] + (rnd_.nextGaussian()*(0.5));
				}
			}
			pop[j][n_v+1] = (double) evaluation_.evaluate(Arrays.copyOfRange(pop[j], 0, n_v));
			iters += 1;
		}
		
		pop = rank_population(pop);
		
		while(iters < evaluations_limit_)
		{
			// Step 2: Parent selection
			int p_2 = 1;
			int current_idx = 0;
			int[] seen = new int[lambda];
			double[] a = new double[n_v+2];
			double[] b = new double[n_v+2];
			double[][] mut = new double[lambda/2][n_v+2];
			
			for (int i = 0; i < (lambda/2); i++) {
				boolean valid = false;
				// Pick an unused parent from the better half of the ranked population
				while (!valid) {
					// Picks an index in [lambda/2, lambda), the top-ranked half. The seen marks
					// make the 50 picks distinct, so every row of that half is used exactly once.
					current_idx = rnd_.nextInt(lambda/2) + (lambda/2);
					if (seen[current_idx] == 0) {
						seen[current_idx] = 1;
						valid = true;
					}
				}
				// Odd-numbered picks go to a and even-numbered picks to b. Each second pick fills
				// the child pair mut[i-1] and mut[i].
				if (p_2 == 1) {
					a = pop[current_idx];
					p_2 += 1;
				}
				else {
					b = pop[current_idx];
					p_2 = 1;
					// Step 3: Recombination
					
					// One point crossover
					int point = rnd_.nextInt(n_v) + 1;
					for (int j = 0; j < point; j++) {
						mut[i-1][j] = a[j];
						mut[i][j] = b[j];
					}
					for (int j = point; j < n_v+2; j++) {
						mut[i-1][j] = b[j];
						mut[i][j] = a[j];
					}
				}
			}
			
			// Step 4: Self-adaptation
			for (int i = 0; i < mut.length; i++) {
				// Scales the step size by a log-normal factor and keeps it no lower than eps0.
				mut[i][n_v] = mut[i][n_v]*Math.exp(tau*rnd_.nextGaussian());
				if (mut[i][n_v] < eps0) {
					mut[i][n_v] = eps0;
				}
			}
			
			// Uniform mutation
			for (int i = 0; i < mut.length; i++) {
				for (int j = 0; j < n_v; j++) {
					// nextDouble is always below 1, so every variable is mutated.
					if (rnd_.nextDouble() < 1) {
						mut[i][j] = mut[i][j] + (rnd_.nextGaussian()*mut[i][n_v]);
					}
				}
			}
			
			// Step 6: Elimination
			for (int i = 0; i < mut.length; i++) {
				// This overwrites the fitness column the child inherited from its parent.
				mut[i][n_v+1] = (double)evaluation_.evaluate(Arrays.copyOfRange(mut[i], 0, n_v));
				iters += 1;
			}
			
			double[][] elim = new double[pop.length + mut.length][n_v+2];
			for (int i = 0; i < pop.length; i++) {
				elim[i] = pop[i];
			}
			for (int i = 0; i < mut.length; i++) {
				elim[i+pop.length] = mut[i];
			}
			
			elim = rank_population(elim);
			
			// Steady state GA
			int idx = pop.length - 1;
			// Copies elim rows 149 down to 50 into pop rows 99 down to 0. This keeps the best 100
			// rows in ascending order.
			for (int i = elim.length - 1; i >= mut.length; i--) {
				pop[idx] = elim[i];
				idx -= 1;
			}
			
			if (iters >= evaluations_limit_-1) {
				// Prints the top-ranked row, including its step size and fitness.
				System.out.println(Arrays.toString(pop[lambda-1]));
			}
		}
	}
}
