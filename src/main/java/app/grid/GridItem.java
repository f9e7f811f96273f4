package app.grid;

public interface GridItem extends ContainerIdentifiable {
	// Marker interface
}
