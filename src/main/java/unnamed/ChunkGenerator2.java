package unnamed;

import java.util.Random;

public class ChunkGenerator2 implements BlockAccess {
	
	private Random random;
	private OctaveNoise noiseA;
	private OctaveNoise noiseB;
	private OctaveNoise noiseC;
	private NeuralNetwork network;
	public OctaveNoise noiseD;
	public OctaveNoise noiseE;
	public OctaveNoise noiseF;
	private World2 world;
	/**
	 * Final, so it is assigned exactly once during construction and cannot change afterwards.
	 */
	private final boolean enabled;
	private Listener2 listener;
	/**
	 * The array references are final and fixed at construction, but their elements can still be
	 * changed.
	 */
	private final double[] weights;
	private final float[] scales;
	private SettingsCopy settings;
	private Box box = Boxes.DEFAULT;
	private double[] table = new double[256];
	/**
	 * Held as the shared SeedScatterGenerator type, so either implementation can stand in here.
	 */
	private SeedScatterGenerator caveGenerator = new CaveGenerator();
	private RadialPatternGenerator radialGenerator = new RadialPatternGenerator();
	private ScatterPiece scatterPiece = new ScatterPiece();
	private ProbabilisticMutation mutation = new ProbabilisticMutation();
	private ChunkStructureGenerator structureGenerator = new ChunkStructureGenerator();
	private SeedScatterGenerator mapCaves = new MapCaveGenerator();
	private SpawnValidator validator = new SpawnValidator();
	private Biome[] biomes;
	double[] bufferA;
	double[] bufferB;
	double[] bufferC;
	double[] bufferD;
	
	private static final String marker = "CL_00000396";
}
