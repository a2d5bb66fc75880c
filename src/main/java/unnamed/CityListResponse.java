package unnamed;

import java.util.ArrayList;

/**
 * The areas under one area of the city tree (Cities), and whether it has any
 */
public class CityListResponse extends ApiResponse {

	public boolean hasChildren;

	public ArrayList cities = new ArrayList();

	public CityListResponse(String text) throws JsonException {
		super(text);
		JsonArray array = this.status.success ? this.info.getArray("Cities") : null;
		for (int i = 0; array != null && i < array.list.size(); i++) {
			this.cities.add(new CityItem(array.getObject(i)));
		}
		this.hasChildren = this.cities.size() > 0;
	}
}
