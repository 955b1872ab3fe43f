/*
 * Builds one six-column iText PdfPTable that lays out a fiber inspection report from a
 * CombinedInspectionResult and the user's contextual information. The constructor picks the
 * inspection profile and evaluation result once and caches whether any zone sets extended limits.
 * createPdf then fills the table from top to bottom: logos and title, user fields, fiber
 * information with a pass/fail badge, zone summary, magnification images, per-zone failure details
 * and a footer. Cells are appended left to right and wrap after six columns, so the order of calls
 * in createPdf decides where each cell lands. Styling comes from the Style helpers, text from
 * RStringResolver and failure wording from FailureTextProvider.
 */
package com.daldevex.fit.fcmobile.reporting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.daldevex.fit.fcmobile.application.settings.FieldSeparator;
import com.daldevex.fit.fcmobile.application.settings.IUserInfo;
import com.daldevex.fit.fcmobile.graphix.FCProImage;
import com.daldevex.fit.fcmobile.inspection.CombinedInspectionResult;
import com.daldevex.fit.fcmobile.inspection.EvaluationResult;
import com.daldevex.fit.fcmobile.FailureTextProvider;
import com.daldevex.fit.fcmobile.ReportFormat;
import com.daldevex.fit.fcmobile.inspection.ZoneEvaluationResult;
import com.daldevex.fit.fcmobile.profiles.InspectionProfile;
import com.daldevex.fit.fcmobile.profiles.InspectionZone;
import com.daldevex.fit.fcmobile.ui.adapter.RStringResolver;
import com.daldevex.fit.java.lang.StringUtils;
import com.daldevex.fit.sst.IPropertyMap;
import com.daldevex.fit.sst.PropertyMap;
import com.lowagie.text.BadElementException;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the inputs for one report; createPdf returns the filled table rather than a finished
 * document, so the caller decides where it is placed.
 */
public class ReportPdfGenerator
{
	/**
	 * Base64 image data for the top-left logo cell, decoded by addLogo each time createPdf runs.
	 */
	private final String sFCProLogo = "iVBORw0KGgoAAAANSUhEUgAAAKwAAAAVCAYAAAGs8zXzAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA2hpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMy1jMDExIDY2LjE0NTY2MSwgMjAxMi8wMi8wNi0xNDo1NjoyNyAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDowNDgwMTE3NDA3MjA2ODExOEMxNEU4QjYyMjZGMjA3MiIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpDNjYyRTA3RTc1MDIxMUUzOUQxOEQ1N0M3NkFBMUUwRiIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpDNjYyRTA3RDc1MDIxMUUzOUQxOEQ1N0M3NkFBMUUwRiIgeG1wOkNyZWF0b3JUb29sPSJBZG9iZSBQaG90b3Nob3AgQ1M2IChNYWNpbnRvc2gpIj4gPHhtcE1NOkRlcml2ZWRGcm9tIHN0UmVmOmluc3RhbmNlSUQ9InhtcC5paWQ6MDU4MDExNzQwNzIwNjgxMThDMTRFOEI2MjI2RjIwNzIiIHN0UmVmOmRvY3VtZW50SUQ9InhtcC5kaWQ6MDQ4MDExNzQwNzIwNjgxMThDMTRFOEI2MjI2RjIwNzIiLz4gPC9yZGY6RGVzY3JpcHRpb24+IDwvcmRmOlJERj4gPC94OnhtcG1ldGE+IDw/eHBhY2tldCBlbmQ9InIiPz7OJbR1AAATL0lEQVR42mL8//8/Ay0AE4hgZGRkuHHjxl4g8z+QzXfy5MltUDYziIZhIF8VmYay858+fXry3Llzp/fs2XP1BxCA5UAufgYERUVF1/9DAAPQ4E//IV4RgYr9Dw4OTgLRkyZNug8Uz4WJ5+bmTgMpRccAAcRIi6BgKikpuQL1jgQQO2LxuvCcOXMuA2kbIOZEEpcC0QsWLDi4Zs2aJb9+/frm6em14Pfv318Z5s2bNxsYHFehLjaDegEOgGLWMDEg2+3Tp08noWyPV69ePcLmfYAAAhNA0y8BXXy5o6Pj0pkzZ45jMVgJia2IzSAY/vr1qxGSWu758+efxaH2PxobDIAe/A6i//379zc2Nq4FmJzcQPyGhob5YMVLly69CzU898uXL9uBtD6IHxAQcBoY+UfQEoYBiK6trW1GctRcKM0MpZlgDgEmmgcfPnw4jZxwQkNDDyCHBbEYnLBAWQEIBIBYFIhvM9AZEJu4AQKIkVYFAk0KGWiognLLGijNCfMwWi7Tu3z58gtiAgqEHzx4cAKqTwybGqC4E4xjZGTsycjIlJGfXzBXUlLKMTs7Z8np06crIeqYGCorq1YBaVmGv3//fgQKWkD15QBLtjdIuZQPhD9+/HgKlExgiay6uroVmAE+gNhv3779ABP//PnzTVFR0WNAtfxAHIiccUCZGER/+/btB4jOysoquXXr1ieINSCHMzZD7GSsAqr5OX369BnA4uXr48ePT33//v03UFyKAch4BioqXr58+QUU0gcPHnwOcywocwHFWqAO1zxx4sRn9NyLlMmyQI41MzObgZzLgeLy/3EAoJwrKRmMAZpz/x89enQZ1IBgbEULyLFAX/6CslfPnj0b7Il9+/a9hoqhlKUxMTGwEkYaWnqAq5SbN29+RrKHtNIAKR2pAfEzIP4yGEsCEAAIQHvZvDYZBGG8AdtC/aIaVLAggpioJWAqVuklkWLBSAX9B1rF4EFThJ4URRCJxkrEoORQDyXBaAPG6KUVQzEgAanEBCQgDfYiAaV6EAVRib8ps2XTg3owgYd339mZ2Xl3Z5+ZNCiTEgckh+VzJT0ikUifzZl/g9ij36EFfKBYLPYp97Y0A7JGPp/f+a8xwvf91Wr1EPqtzYqpodrKhmgaPVRi6ACrCeKlyP1+/wUr+Lpd3AyY7xb55OTkZyn1Mpaix4df5P6OJxIJr70BrHmC+zhFCp81H0p7EK7Vajdkw1h7ZHp6eoNZLxQKvWOdF9j8SKfTC9gMmK4KlrzFdbopxGUfshRj9d9ux877UQjnGJwyVi6Xh0VEfzMLwdVLpdIHiCdCHPI8CDmGh4aGH4ldNpst4vN7JpMZCwQOJ5W8joNF38Q7Rzx3eV+3dNd9Pt9MMBh0a02re73epHQBZN0RDabnD6R1zszRBsnGbrfmxsGw9b5L28p5IbtcLvdc5aeMTiAQeMt72LK5bGrt8laoUCh8Ze66pRvUA/7EeDQej0+o/Lwdc6VSEbtr5jBwvxW0A5LKsQW0gW5AQjhWgk1gD/CAtarvVNlu0KXjXrBmMcBoNLpfFnO73Sc1iAdgPVen08pk57JT95vyZq6/yVIhZCvTRugZr8hYSNpkGtn5k3GITL6Dzm3xZ/nepxS10cjYwCT2p7WH/Gbm9H/AZqsZPmP5GaWvvBSLxe6ZdeXn8XieyFOroLMZVGC3h61gMJVKXXW5XJ2U1QVq9yyy+2BKSrv+q9rBo182G9n7hvbN4dgrWa4HIc9t4KP0xkD6jyw2c+itYNyrfmTdV+CpZLPKl3w7pIvhoFSXrGn5AmaA9MeDQlkgA9rkioPX6q9HbVaBN+Ax6FLZM1BT/V+sNfG/C91vAbiz4pC6qjB+35upZUP0KU99uteab1uPjL3SjP5QCNqkfIGkb04iKTWVaCqzkLXNmtD6o4Urn5sKNRxuwigeyIyJDDfMP4qgSM2Be/KWwgtfY2MwdDjq97t8ZxwuuhbNP9aBwz333nO/c853vvN9v993Hyoo+zCVu9yeFQ5/QMFmOO8Qnj3+b4Thm10kxQgMz4bD4Vc0CP/AC9zBSzJGwv30BxpPmZ+fLwHfzrLJEV13bKZ8KX1OcXHxpUAgcAFKuiV+6mkd3qwRvOpUG+6jV/N3e/+rrwL8i1jH8/v9BdrYe+5HDvxzCftXV1efZW7AGgSBBmZASeYWFhaiCGyfAC2MBYPBc7FYLDo1NbWvo6PjLChNOD4+oYL9Dxw4WNPT03OSgQyynwegH29v/wguxRYgSjAtNjk5+RqEXHE6nYdAZ3YjojIb0g4/y0UxBeMWnMsUjVFaWjpbXl7+vaqkLGAYh/iuu7v7USjD7JeTk7MZ8OQMLOtjq/XCgj6FBXXieYqyQIz5Ge7TYPFBXFMx9nW73b4JC10qKyv7aWBggIHKGBoaalByYAjbERy/m5iYeF1SSGYBLDtC+WAmm2mhUJq5Vswnk9ia76PR6FG8Ik80QEzj6+sbwhj7MZfLVbNjh28ShPUth8PhBOTKy8/P92FdfxUVFZWw/+LiYhoqZcVj7vbMzEzPzp0vPyMxxdCp1RfEe6LAmlAo1K/wqEAYg+Ba7k9riMBEBbD6d2DRzJW9oCx2Fct2o9+T1uc+n8/ElJa+tRp6OIzKRaQyuivMbC0tLS3HAPfSrM8bGxvfx+aUKu6rSFBGRsY3kOVdWVlBQLR9gPri7Ozs1bi4R3ZBaTdAxJe2bt3WNzw8/CU27zaM4XpqquPE8vLyrdraun0k3yTe+/d/+CbbgmvLaLF3Fdvf33+ciqVSFe7jbigsqit2FYU9RWAv7XalWKCLX3D/Lnb8Mu8LCwuD2jfcHD/bzBpMTk72so3J36FRKngEKDiP9vY10nmUM+J2uw+z3dXVdQUWOSPPiQJeU/2wvjp9zunp6TxpxYapBdtGMxthsmbbJsGyxK0FqE8Ivs1DfU7eZwiG9Qp23SLtArkaceroAO7x2C9JMOPCSBBuK7arH2O6gsTExD+0Rxu0dqJqgPUQFh2HPConBNeQp/n2PfSPbHs8no3j4+OETUZubu5FpoPwPsL75uZmFywx7h5hYiQSiRzF9SCYkz0pKWmbyPdz41QnuCOX/hFcXwpiyY+yCTelslyVK7GyniP7dZWxY/cMXgTcc3Nzf3Z2dn6OqEl8F+A7HBGVSnrjH1zBBs1ijyiLxWKutbW16cnn0/CjP7NdWVl5HvcVsFBOrhZH9YT0OaVgIOQsqpzY6OjobvjFM7xvamraq8l8T1kwyQKsf4TthoYGWmSA6TBc6wcHB032B6P4DcfaPLZer/ftNRjdg8kVoGSpiYIHjyAyfq1NnAt1WBR7yipoNcXSPyo5fX19MbHQZLUwVbKzs7vI962yUVKmp6fn9b7ic3vXUiwPACL5Df2brKysr8bGxiq0/KJX+96z3szL3draeqyqqoo/YRgIpjCZi+JffxcXkSBshYr51sK6aLlw3MaCsB/2I711SOAhUzpPd4O+TjmmW+Q4nZM0IL+/qcsWucyaMYlDlzBDOdLmGNzEH9CPjMolLIxs7lX6ZkktUv5lkW8IM4Q/NHzq+3VhXhpe5mT5NytJKCj96J3/O0taD/b5twDtWwtM1lUU5+P98hFG+cDHyMdSybZcalhqM3NOfIDKfBKziYpD0wwlKEsDEW2g00XaUFGXDnQqAqZkQJRME1MoDE2FD6cCfhJagaL9fnYu3f59PGxu6ubdzr4/9/0499zzO+fwBNI+SY+fqUA3FxBSQ+dNNnrorFF+fn4yQVljcJ0mA+jYufj9Hg96fnMkfbmizVY1BvDEuVGjRg1Efiv2pfKhrJxC3ksKOD3sBMVqJugA9s6s5giV+gxNLllZWYGcpwYMjXv4PNf9oOaCMxyuj5GQkPCO7K1DMxKxGvO/MGNG0ACTybY1zo2Wg2vQNY7jb2+QK2BOGPDVr6wO7fZ3rC8jPHzJyyhzQ70Z7APlNcRgqHsWEOZDlD2Lc3yLZZs3bx6J/XiV3ydPnpzPMpADbZgWi8UHfZZiDuXAYJcUoawHyP2enVN3KoIh9iklBOpzibylBLqz5Y3l2zzO29s7vKioqFzVBfjlG91Xc4DYNIXTmnCEfiZ+in8lmoSQPwoLOq7yxJweIyZ1m4dBDPlQ3uqWpC1btuxVkRkqqXAd8bk+kHkZ910UTH/dcdVYaAogXYWY4ypxAW9cvnzZAmRAwP8p1lteVVVVZmtrF4+/I0HBycnJe1g/NHTeF3v37l3F78zMzJL09PQfwaQ1ubm5F1Dv47S0tJV/owi/rXPmzF3M7+jo6AyUvQXyJFYtKSmhe+MuGNmckpJSdPDgwe9WrFhBR9dYUIcG05ZIiDR7e3s/wJSbuIkZoaGhNBy8C1osjETm/Rq3ph06jgATLQXjfoC/a8eOHTsCgJ6OLd+mDLAoywQtBgVYI1ShMfgivjuApoDWgRJ37dpFO1+Jra3tHdVXp06dnIBjaaX5SZcmtIhgs2IYAaVLFEp7MNdFay8FJOHVuLi4yTSzUQrS7KWXHzlyJEV9A/7tQZ0hNIu5urr+oCQ8NrcG30dAa0FzQJNAUydOnLg2KSnpJL6/DAoKIii4pe9J37593bGHPGizPiYY5zAD2tR+8uUDDM6xNn+uGQccTnAgrhmrqbCwcIjeDmdd1qdPn2C06aPqHDt27Kyjo9OG9es35Dg7u2zAXlQ7OTnVkkWys7O/8fDw8MrKOjwyISH+dllZ6dOTJ0+mSfIq1ohp1HVmH4cOHb68c+eukv379383ePDgrsuWfTgQjN5WpLgt7Q5iu/BcuHBhv4yM9OEFBSd8Ia2dZJ6WlJRU8+7de4otluvVovf/qZsMGyxF/v7+DLaZKyBBjzeYKc7An/FnNGg6+SYnJ2eOJiGjdSvU/UhY8Wm1FqP7SpWP200JNIHzMZoizWZz7YIFC0rohgdCvKKX0UYhUsUDc9+mw2HxDn/FwDq9zfbt2xnDM0hBa2PieAzI073J4vLmhm4Vc6abIRzGTnxubY0ueJVSU1Mr8GxfLC4uvqHnb9y4kWP5VVRUxOn5UVFRZk9Pz+yQkBCqWrdU/tGjR7lXIxV0VykmJqaQtiDdOy3xSrFi3VNeaqBU09ugcSLRXMVqNw0UBOolNFUk7DLQB6B5IF+xAo4GfcS4JtBS0PugmTTHgoC0TSGgIUIsj5U680H+UkflRwrNEK/5fxl2woQJOQUFBd9CPaiBBEvD4j5RZZs2baJp9XNRDwjfbXC5GE5wFxKHLvokwu//ybDJKkRJ2XKMT7/OsBJKQMkbSD8FYw8TExND9T4DAwMPrVmz5t37VEvicPDJeh4Y/KLML1hMC8/o5ZBK15G3tLmoUWuRoHiZaFaJl0iC5+gnMKoL9zP/ESNG7Glqzbx07du3Z2TDaAmwM/1zuUyPPDU8H2DObV27dp0G0T4Iz8QaLDx93bp1Uc7OzmROmzFjxhRCxGdJhAEZt5YBPCj/hOXYpLO0JIMsTakE+MmSesZU0Ui+1YQ5Onl5eV3BAVAlMIvfobNeB3p2/alTpyx4dhrycOmqsI5LUH+o+lgzLdUaM7APfHUYdZCLYe6Vnz59OtbHxyec3/3792+Dy/keVKMy9Mn1Vwvz3/PiOTo6JkGKhkCNyqetT7fM2NnZ0Y1wDvQLoyggMW8ax4fueNXNze0ZpXoAX5Q6ODjcwFi3jXWx5ktDhw511PPoLeTLMmDAAHeoUo4QCJPCwsKqsK4zYver//u1vfN42MpkA91wkLHqJpaWll5lCCwU6cyOHTtSPw2jNZh7TEbVwQYO6gTyV0vYiUNjElaXok1RSyRsc2n69Om8QHGgFyB5x7WkzerVqwkwe+HyJjQ3bzoCoVJMUaG+LUnLly8/hHavNQW69DWqMl9f3zf0J72xdODAgTS+AHl5eQF6/vjx42lono9Ls13PB1guQP5gkMvDAq73S7qCftPPzw/6gk1ieHh4yKJFi+YCoUWIdFV1EtQHkFwlbmk+UCAt+UTx2SLpGqRWeXn5Behf23DDe0NyeIgUrWvuEkGHzIPi7Y3f7gB4t0Vq38IFSEXeb2DoLtBR6yBtzBEREd179uzZjjEMDLYDEr+0b98+xmgRGZNBzkPXKwJ59e7d+83Zs2cHAwjQ1W2PuZr4REobroO6rQPGyYPu3IXj43K6W5s32tZBwu1csmQJx3hx1qxZU4cNG/ZKjx49PAkq2DeYrx5MVLljx47zUJ0ozag3lkIKbsT++Vy7dq09mOuceFju7Zu+RpTRY/MbfgvxknXp16/f61BzgsHALwLwuXAcNUZ8fDxfGsbY2UPY/ArJ3bDv6I9jFAcEBCSvWrUqrVu3biGVlZUd0b4VzjgqMjIyVs7wkU8NjgNDFJOdgIQuEijI4LynxIVUKwfIwz0vrq0bjXhubMUL7q61rbH27BqSnXiFXKWPP7RoePbloj3f9VLXTRQdosnrjczJJLEobUQH54W9Y6WNPr5dC+et2rSR+an/56oThqyR77syh1byWy8e9pvy7aCt8Y6hzCTBlK1k/urpV2NUixXCuO+3ZG1/Sh8uMld7mQ//o8ryODDsXxJVUJa3T/OTAAAAAElFTkSuQmCC";
	/**
	 * Base64 image data for the top-right logo cell, added after the title so it lands in the
	 * sixth column.
	 */
	private final String sJDSULogo = "iVBORw0KGgoAAAANSUhEUgAAADwAAAAVCAYAAAFtWL0aAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA2ZpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMC1jMDYwIDYxLjEzNDc3NywgMjAxMC8wMi8xMi0xNzozMjowMCAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDowMTgwMTE3NDA3MjA2ODExOTJCMEE3QzdDMERFNEFBMyIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDoyQ0NERUI2QTQ5MzIxMUUwOEE3NkZCNEJGNzE0Mzc4NCIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDoyQ0NERUI2OTQ5MzIxMUUwOEE3NkZCNEJGNzE0Mzc4NCIgeG1wOkNyZWF0b3JUb29sPSJBZG9iZSBQaG90b3Nob3AgQ1M1IE1hY2ludG9zaCI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjAzODAxMTc0MDcyMDY4MTE5MkIwQTdDN0MwREU0QUEzIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjAxODAxMTc0MDcyMDY4MTE5MkIwQTdDN0MwREU0QUEzIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+Cql28AAACCBJREFUeNpi/P//PwM+wAQiGBkZVXZrqf4H0iD2dqDQ/2fPnl0F0YwgExgz1/5nmBEyEyjwBYh/A/EmIL4OxJEAAcSI14rPuxV/Q5lmQNwOVPxfS0srCcgOAgnquK9ygmnXBuJYIJ4PxNMBAogBZOzP/UrN/48o/9+lqfI/UkQwBY9HWFF4YDdlrPkPk4DaogmVbgfixSCnPHjwYOuECROOnTt37iZQLAYkxoDkIUYgVmUgAQAEECOhACcIQP6VEmGZBfIzkMuMTc2HDx+UsGoEUgtAbC1ODg8TZaHr0LAAA1VV1XwrK6ue8vLyc0DhGf8RTg2CBJZN8nIQz2254yIxU5HzyJq/fv1qFBQUdBwolIMsBotHBob4uV/Ew7xnOC+0/wPkCQGxMBBPBuJUaIjzAfEkIM4G2QGNZ15kH0gAMScpYQUQQMhRxfDrgNKi9zsU74ICbqO60iugkAgDrQDI4g87FAVBgQ4NeFCOMAFiQ5ADQLhYUmwOcsqEBnjqfyTw8uXLx6CgQRZ78eLFk48fP56CqrdF0msLtvjaEtmLDG4lV4ACsujpz6hCvwOa2iPRLG6H0ouh6fT/tGnTbn779u0HzOIfP358e/fu3VmouiAkvUGwoNYEpxQQts+cB/IdMLVcAllo02/xDcgvAqXZT58+tcMMBfIbkH13/fr1r7Kysj3oYvb29k3IYjdu3ACVNR4MaDlKhIFPopQhasoHSVe1bUD+BCAWp0UUAwQQ5VmZKgkNmLiatSRWgBJUs6wkKHhZaGUXE1pRwuBZzOJ++dv3y+Y83L1bNJQ/k5OlHj9+rIJsNk7w77DyB5DFtQmCT4HcUpBlC5Tl78KyE5CvhJyir169+vQ/GrCxsXEBpuLJyGJA5RYgOiUlBZTyuZDZoDysBLLUSpcDlJ3igZgNagfPMhWFl8CC5I9Rpf5JWMkE0nzy5MlPSIaXImchYMr/A0zJjcHBwVNAciAxIPsILI/D2Ay/Dyo9FrYPAhWyMViKeT5QluJT5p0HS91YLDa7d+8e2Kfp6enzkH1sZmbmjctiJtYp2ZPeakYZAPMwKAjUkG0FWvoRRH+6+/kJkHqNK6oUFRVzQLSLiwunrq5uHLDR0AjiJyQk9INoZ2dnMYw6GSwQ1HEKXoAA49Nlsb0RyKcgzMbHuh9W3cJ80t/f/wQ9jkVFRQ+CikhkMXFx8S3fgQAt3leA4pgRajkng55PO4NVQj7Dn5+/3Jzn/GZkZuQ+WXP22odbH8uA8qDCBKTJD4iDgfgYEB8C4jio/m/QMv4ByKNAbADEoNAC1Zn3gTgZiDWA+C1U7DSyz0Hxa8VgnXSUIXraW2E9IZBBAbiqd1oADiBWB2IxWloKEGAs4MYiIyNWyW97lYIP1jGoMr1jqvzy9+/phz9/rS16+HQlKL0B8R+GIQgYsXkY1BBhZWGMhfGPXf7xeGnDz8cBQgJWMLFnv36fnfbydfapL9+uQNPW/6HgYSb0GAUVnsieXb3/ywfrzKdXpr18s97t+h3fG99/nAGJS7GxGrfISp0AluRfKqTFJ0PbLqw4Gldg8P79e5Bepf9YADCzPwO23hcnJiZqQQtncCz8/Pmz+e/fvx+R1QKroM3R0dG6oNLg9+/fh2DiK1asSIRWaczI9qKIw1oBwL7IYlhr79MuxT+5IfwPgcKrgDgL2nmBtV059bg4HZerKjyHVV0gvEld6ZcsG1s6UF4S5lh0D4MKeFhDDQa8vb1vJyUlXbh16xa88L958yaoFLJBajF+1dTUPCkmJrZ9y5YtD0Fiz58//xYSEjIJSF+GqYNWAkHQxjgDVnGQh4ExOwXk0fur5d9qKrCdBPfIIApkcMQayEN86pwc3tMUZW/q6YmeAZbtv/TytQ9DSzpxYj0M5C8DYidQQAEbgXtg4hEREbuAKeIdekr48uXLy0uXLh0EBgCoCDZ/8+bNOVI8DG5Off72T4qrK2wPg6KZC7DNacbw+t4/hrVlM6Hl+W9sqRRUcMnNsbDcyMqkBorSzw+/vL408eoNIPM7iEtCtvoL7Vk/l5SU/AsTBCZlfkFBwRY1NbVfeXl5oTo6OurATpyAlJSUGLDWFbt27ZrdzJkz9wKzArzXJCQkxIqeujBKaRAh7vsglSFCehVcVFTJAlgrn2e4tnshw6GZTaCWG8zjzgvsBJk5mQ8ACzo9mPKn+5+/ujL9OqjG3gHEp0DFAdAhTsCOixgvL28cPgfMmjXLEOiZfHNzcx8mJiZwzKxZs+adp6cn97p163pB/FevXj0Bii28cuXKU2BspUpISOiAxG/fvi156NCh91FRUWCz+vr6jICB5g80j9fLyyucUCnNCa4H3cu6gDHtClfx5+dvhiPzmvQ9XpwVtxRbAVTLB5f6/vfv2bYL1z7c/LgTyF0HxBegMczw5MmTWmlpaVBgMQCT4Z9Vq1a9S05OPgpqKQDzZNHbt2+FgeK8QE/+Y2ZmBsfskiVLXgIdfRvIBHXDDwEba9y9vb0tKioqakBPgmMSqPf7rl273paWlt4ABgTIvD1lZWU6oaGhJRoaGvI8PDwsMHXAQHrR3Nx8G6gO1FrZAMQ3sFVL7EAszSAoY89gGJQO9LwxAysHC6gpJHK/d4tBAq/P/38MzECP3gB69Bi0OQTq7r+BJk8YYIOWjKJQM39Cs8gbaO0gCm5XowJQKvoAbS79hiZPTqg5AlBzQOAHEL+HmvcDah43VB0/tNz5Dw38d1C1PxCjVNgbHozQ1g/IEAVoK0gUmt9AgwSgzsZtLB4d1AAAh4oy6tXwt0MAAAAASUVORK5CYII=";
	/**
	 * Base64 icon shown beside the localized PASS text when the chosen evaluation passes all
	 * checks.
	 */
	private final String sPassIcon = "iVBORw0KGgoAAAANSUhEUgAAACQAAAAkCAYAAAGWB6gOAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyJpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMC1jMDYwIDYxLjEzNDc3NywgMjAxMC8wMi8xMi0xNzozMjowMCAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENTNSBNYWNpbnRvc2giIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6RjBCRDZBNzQ2RUU2MTFFMEJEQTY4QTlBNDk2M0Y2RTUiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6RjBCRDZBNzU2RUU2MTFFMEJEQTY4QTlBNDk2M0Y2RTUiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDpGMEJENkE3MjZFRTYxMUUwQkRBNjhBOUE0OTYzRjZFNSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDpGMEJENkE3MzZFRTYxMUUwQkRBNjhBOUE0OTYzRjZFNSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PpJIEwMAAAoHSURBVHjaYvz//z8DOmABESbLXP+/O/aCkZmDmYFdnCuAEaZSKUeXgV2Ci4FDgus/E0yLkJXE/58vvjEwc7IwgAW1u6wc/v74yyBkKfH/TPRuRoAAYsSwSKVY/z9IUDFbh8F4ifN/Jn4jUbAEuxjn/3fHXzIyMQB1GM1z+v/7/U9GkATYDJC7/n79DeQxMgIEENxQlRKD93y6wgJMrFAXAYW/3v3YeL3uVANYkfEi5/9n4/YywjwAs+fXu5+MgmZi/8FeZmRhYtBqNb//5+ufiRxS3P0c0tyKH06/Amv68+kXxGPf7n1awCnPq3Cr7ewEoHWMQAUPQOK8WkL/L2QcZAQIIEZsIYo1hEFAp9f6P4ckF1wC5LNPl98x3p10CaLIcLbD/yvFRxEOZ2Rk4Fbk7Rc0FwdZw8ikVmn0n4mTpRHNBoP///4X/nr3g0F/ql0CE6csD8PZmD0NcGlGRgMBE9H8bw8+A8PpkyCrIPt8FkYmRribvj/+kggMl/mfr74DC/7/+98ARDP9fP3jgeFcx/sgN4EUAB3M+OfLb1iA7gfGuSIknpa6gExZALTqw/cnXwsZgGLA1PGf31CE4UzUbkZ4OIGihgFo9d9vfxiY2JiBmOnD5+vvBW82n2EACMBG2bQkEEVh+M73NKY5lLbMdGNQfhAhFNEM/YH2Edg2KPQHtGobGBFt0/9hOO2rUVq0KNpEmyxUxEav89G5Fxma8G7nznvP+57nnKlhJo8zGjfDNfiIiPiQgFiJQ+AWuUMb2f2xYfex7mKX3n27egoGTg6JTFmOAJuL4Myr3u/XD8E0InExHENEE0pCNkHYI8IAtgG/6T6DqZNMUUlGbsAw9RKobkLX36jFeVkTVHFJWpBLHhT2cFBnaEVA2FSR/wJSTDZh5pjBS6+JvyyEPy00m1ZL67XdDqVSmBPp3ZWzwl6qlI3+E9AI6+pGzIRKGOgpciybfhr3cJkwxwhslFbkjBwaFh/ijefTVjd7vePxYYGGqxbiZOqa1ns/b338kOz8N1iZM0n3YPIMWhH0XiULAHZHZ/V8s9g6umMGrz2dlUHe9XRocR64CIgQPsJpNQdiCJaGHmj/WmWrIcUVjTyBOxjhtlUFZmruyGkCPxoMYwU4TpDdRJYWIKA+Fm+7ftemnczldg7sVaB0DU1aAKxfgGgZfw/RqG2Bdcfn6FcARstmt2kgisLjiZ3Uids63RQVBKkK4k+gZscCVeEJUN8gWbAnC9ZJVxWrBokNbJI3IG9AViyQoEFCQqoElAqQQCAb5Py4TmzOmeDQpPTHmySO5/rOvd85d06l7tNc+v9uonN1ZFPUZ5OoRQIwSmxjqKQx+LW/jq41CeSRZBNMann2albolq7cYvqKgvAZbE/0v3a0GAPVwQNB6jPnrHrm4rxQrQ+iPAHt7Xla58NvjQuhsw0BqaQWTWFdtqOYv3FGEOnqzFK6aJ5V5tZAgFL8QO+z94/NhFY17FTVPG9FibQu0ivzytfGGemWsW0uZXivRaEeVVB0jep3Ajg6iSYCNx+vKcuTKpszJjFXYB3XGaDgmBesO6xR95NXYmDDTlbUfzIlt9gdUNs8KUhmZc4lnLRHjI8GtCZij5UEjsYV+uGjE4LYyHqZw5VSYfsxD0ce/6RQkKrDGvcfcgwWDwVJjYLALdehSRE7Iy+KWjVBHuQIfiONRONG7XaEtHeRdh5pO9Yl4pB0/e/dJmCcesuYM1dGg6jGoiHtys7mKxcPl2C3ubnrC44CE7497A+y/S8dEdM8Zscy1Of2vVZb7jx8XWaKULZ9bfOW/a7ysoE6tFk3WgTqUWMQ2sxEMoZ8nlxITZK9/9Pf5bEAxxaHv98+eJEP3FEh0Wql9kO2u5guJNIGa7Y8of7Vp4WIqQI4HgiyyBROuWaDF1cdTuIYUqvCeis4MPB7G+zlJ0SLAZxFYR3qzLpiO9imO/SCMrhpYUFO07W7cMX7NDUIW9mv/6OXH79g2o/AxEdkliMSYRCKCPbBkYNAarpyvqE5Zbhnrbvnife1N8cbG7a6xQy48O/Rqh0Gw42BN2j637r0JdXF2I/+CNCL1ew0EUbR6Ux/QMBUozsS2wQlJhqHSGKiC+kblBeQ9glsSTQGNYXElRjbPkHrE8ALIGOiERfQBgMbYuzCRBbGDAtIS9sZz7kzU6gOLWhiAy0kM/Od737nnnNuz6yQMMwotjqFBe7jV1c0Ff8rOrULPzWgr8Ew8Gm/A8kN0KsmS5ywjgfkxBL55IkYFs5rES2pDQUVDZlCcmxYlbJJz6oE41RAnmfZUlZ2HQQVftpWWvtNA4e/AL8wrJbdAXhqQBDePKJchmIKxVFIPTUUOFJxm9WwaQF7Sts23ObRAe6KW0FdwHrNSAwtS8weXVyGbmTxt/mluNkbEG0EFSiFLw0I6+hFAgJnjwem12dWqsevv/powulkr5t5dOCLkA7Nio1EYUclfCY7G8KaED8FPVj+PPshfSKgseytChxCDyMnsU1kh25q68GpvrxD2tdD50NLiERF6Fo+wON2no2jbJnokPj200/d+WFsVq+gKjpDGzmCUptos4mNmZVaH5IrvQIeJQu6WEXsStDxLcawkfBXgIuxgtLO9baJ3o9vPf5oqm5cmMdNjJceGN4Y7wemJxB4DtPmufhIERtNMHog8yuSGL4fxOu7BzVJDbZkvmj44kCpo2jooJwQd9BBjM7IbqTfmn8FBBXBs6Lu5hJwUaOxuy+S67kGKwVSp3mtJ3BYO4mZJ+ZOdAEJApzs5IamVf0XIOCficXjhz/qJqvC6vyuQ5RujCBic5KIAwSmxoL+scW5+drc7SV0TBJlLWNXb3ZeVgy/jgxCGmhtNB9cb0B3Eg0MAwAk1fBdglrVtv8AGnTXp45MKV7q0tQZvBsYb6fHn09y8liFIKZgA0LK9n5LFhoYHcLQAWmAYLJr6CnNvWYB6QAtfSi606PzMiR1x1Icw3fmBhhWEd6Co2q7IUhNwVol12AkrG4+fH8BOy5TQlgJBEeFSXVwdLgjD+DdBIa5AoMm8mBPMJyOUNk8JEaR2UQR0cx2gsPOqyryTmNBiMdYgwXQmiWEy5L3jO25tTSsPN4AL+i6R7VXamhbAq7Wv3WT1xeLGsjgaFcZq+kCUiFo3fqDlcIfwjj+bDKJC5eI3L1QCIkkk956slb2rrv+4s585PJgDvF6Ga07Tb40f9a7kqBfVVB5PjsKCijasFtZy144/kWCr5fdWLy7GsLIq7nCJcO540FMkzTI5Z3FiukSX0D7HREWTIErObR0jMQXvmFGcDbLGGIlvAnvVG5/8/W9fDAayWgR1fMzB5yruHRxfhKMdIwDohOeYM4iJ0Jez2jRQODqNDZmsgv5tcWZ4sexUTSF3eXw8FiXi/d/UZOK9qFVoLtTezhqcDPcyJnz0P9+/QIFij14RzBu9QAAAABJRU5ErkJggg==";
	/**
	 * Base64 icon shown beside the localized FAIL text when the chosen evaluation does not pass
	 * all checks.
	 */
	private final String sFailIcon = "iVBORw0KGgoAAAANSUhEUgAAACQAAAAkCAYAAAGWB6gOAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAA2ZpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMC1jMDYwIDYxLjEzNDc3NywgMjAxMC8wMi8xMi0xNzozMjowMCAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDpGRjdGMTE3NDA3MjA2ODExQTdCQUZFODhDRkY1OUJDOSIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo0MUZGRTk1MjhGMjQxMUUwQTBENUE1MjQxRENDRERGNSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo0MUZGRTk1MThGMjQxMUUwQTBENUE1MjQxRENDRERGNSIgeG1wOkNyZWF0b3JUb29sPSJBZG9iZSBQaG90b3Nob3AgQ1M1IE1hY2ludG9zaCI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjAxODAxMTc0MDcyMDY4MTFBQjA4QUNFNjFFQTNDNTFGIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkZGN0YxMTc0MDcyMDY4MTFBN0JBRkU4OENGRjU5QkM5Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+CVqGIwAACchJREFUeNpi/P//PwMGAAm+llGGy+wRk1EACyJLPJBW/M8I087IyMjwCirBBCKOScgF3AeqALFFH99hBAggRgyLFgtLvIcJvgRpBRkMEngJNYcFRDyUUfp/7fcvRxR33ZKCGAwQQHBDF4pI3nfk4FTgYgRbzvCH4T/DiZ8/HANePT0A1vVUWglu9g4xaYX5whLnYR4B0WC72ICeAIGN374Y+nJx3zdmYGQQfXIXLPjh3z+I/cCwmA9zKTJ4DLUBIIAYsYYoGmCBMQ5LyP3XYGVjYITyX//9y6D1/AHEEBBxU0rh/yNpJQFkUy9Iyq9/AXUC0ypRqf/8TMyND//87n8pqwJWdUVS4b/B84eB74CmnZGUN2C4JCn/HxZ/IElQcDyTVnIAKV4kLOEAijomVkZGuBVP/v4GB8en///Wg/h/GRgUwLI7xWTe35NSvL9KRPI/MBjeg8SAJv0/LiHXsE9c5j/c4aCQPich34/s8G1i0v9hYQcPp+cgu4FWffj3l4EbGH/sjIwPxJ7cVQTJAwRgo2xWEojCMDxzzug4ENWk4m81tmjTIiMIWhTjDcRsWodXkN5BXYHugzIIWgq1Du0CSrsAtR//oCSLUNP56T0DE5qd1Rn4znu+73nfM//CPPEGFYnnC15KlVkc8OAwzOG+LJPrGObx/lvzaDzJE0lh6xLINtwi5yWUfRaRzwQ/NjwIaTIheQZgyDzQh8lE+yX3K4QO1HW3WFgRXKwg/WzomQ+0j31y77WZc4SA1vJTyrngb0QQyrgwzgQjCJUtdAv712C/Dy/EOXQXWq4tCS6FFd4PB9kgFVIKLvq2LHmxUe2ymmt/JL8lerS+ZRbtxAconeK02XqK3Qx6ScZmW5RSMYgALO+I2Hkz9fQnog3wqi3U/wf4FWzbFaUzgC43DF3uATSzETksOTUiTwrMCLy8nD3ahS80v+OR3tmTfNRH3RmelOcI4cL1ygTsQiCaWRXccXYtMqyGBYFDbRdI5AnXwKUELnZhy9C5mj7KofXzg067eOoNaB6eZIKIBBsTAtwAvKL1SnfK/vH1EFa0BUIP0brq9DSyrGy4UU3//SOy9SMAo2XTm0QUheGZy8zgRyQDjEABpdTE2qQqXbg0scvuysKlEf6B/gL5B02XGnWqWzcTN0aNgbUuSqKJSW0FLWCLwaELTZr5wPdcuHSKjeEmEzIz557Lved9nzNTuXuaoZz08KmRqkTk0IN4iPEtUEVQdulg4Dd7nrd8p7fX/O8/ImFCcFUcqBRDEkWSj4OdV9iXvrtu8+b+bv7ERI/jqdIlVTXnkWRkgSKqZgWrtpPOV88xxgHSg/IXOk35WCIyKezRWITPMM1K7G4XxeRgIhpvE1l9XtVsmFr65Xv9y+1GdNxIoJkGERI3dbxcfZe8MHgN0AQTPIolb1kwtScNbAi0TGeGquofZnKrImD2Pbwm4EMXtsDvP6dnOcUexpI6AYpoBniZ9OxVIlMh0or2waATkxwNT1ljDTmHUYhNMrAiiGfCi/aiGpYUgCzZ2ilTzEq3XbFxTqLFsNMwHFkD1VgXiYrddv+jc7jsECIUpXRDOyXRmRANg9vtAutiMCYPD8qZ0OXKfqv21XX4O1oVxi5P6u33wOe/W5n80P28OkB9MOi5MWPH2BFekMx8k8gWgjFiMipXYx78Q1vAWa2JANNIbV7VwjqdHbXUjufWaRLgt/nyfFoXcZHAQuz2z879P0iEjsADnsAeV9RwIRtSSJRL9Oz6j29LdB60xWtamFfyWTzVSA4THbkfndZeUDWdukTHdWs5YIJiweKNoCDRcKvkvQPfLyBWJ/QCeNFcC9QU2tkaaUc0fXFNjhdGugJJ8FjSlIgbu/8TtIMy24RO+tRBxfp7nkfs2SBVY1t3I4yVqNOgEZCB66QpsdQ/PPqSmWvojPFmTTYgnsMWEn1inAF+Q0PAFQE4ayqwbWfm1s7K8j3xdYCoGtS+fnGUYJJHfwXoxVp6k4jC6Lyo1jZmailPaYfYpAs1ob9AiAs3Gtutm8I/gF/Q8gtg7QZcmOjGR1y6ABNNXDQtCzcmppBY+qAkNKkmtoHBcy4zMFBasAsnaWjDzP3O/e75zjnTKykk1CKiyVJUlWRdlaUH+Oxyiltu0Rva7SK0vjRqrcH6IwE9n/WxaBIjuc48QZeCtkk3sGM6N+ZYGnRX0wqZNGlS9AQeCsZkT9pm+ll9//hKgCi8OKMchETyYFCQQTBESl9xth/n96klfrdaLsnomIQOyroyAJJq3wA4zEjiUW03PxYgApkCENipFATrkC8FCNxVQfEE3KDYt8CAoA9em775KNbIoaMGeSR3EqXEzES9tsPVUEB5t78wp6hRDuKs5WnkBEiYqmPyD8ymSOdke7y+X7wMEEYqAsHUyS+oioRJkXyKlnGrauS6BYzHihhZvLtXjp0DRDABVYsyZPBhPgAOhNGRylf/QgaLJMkbxTJegjo0m8sPD3dLg0Bwb8Grajq7bL+4mFI7u7RXSX3xhoxpRdlGYtQJtC26ZRYXqzuxLiDEhaQX6BddLtqdKIl5D4cApqtAENeQ5ir4sUMWkTvzL9XNVgkpIPb4qHqM9FTA81GkK4m6OdEpWILsxYxquUvml4h0IVVrLCCicS2CgqmlofobAtDruUDjjubS0SE7OaTQmeywo/jgCUZQkEerWwWps4KsbPYMjnqqA/gY68SC1Z2ho//K7U+iZsZRkxlTFhILsulcxLZddOdC/XhSq/K7mY/eUHxe03I6OsFnp9TeTIG0CR8M4zKyswY3MaO0RV3+fA+GIz2DlfsD2ShhxFFl+F54arm188Juc5+9oehla6CfgtTOp5eqZeG/4pzNdg8IVHjtIpEE+bdva9r2PdgoDYkcwKJ5gHjHtrMA8wq+K+Adqow0pQ/PvvJTTpvmUPhuisDEpJmU/lgTB1WOfwsYcecCCAI5t0hZE5H7SFp0Rhx1hZGf7giurG6dnS5DW8gdfkdBNXBvA1qU6+vwLW8cap/ky+Ck0p3adN/Yv0EOXNRc6xhX20GlGpiPF5sKj4AAKJQYWSuMtVf9A5HZvpCduvxSLZX+Bb5QCA9aTQN8WafWefA9gYNzae/PHxvnhPG9J7gCHXo717tRsB/oE9CJoSQdpdT2teVfiCMy5Kg91ywSq46NXWgdkACdYx1w6A2B0SAPW83KEbq2UqvmxwHEo2E3cDwGN8nu37QyjK1PIpaN6/ab/gWm9/ik9W7FOxErBNeYhX8LNzfF32fWOhNWB/jMND4pCSS5ZtkFBwAmm7KF8p/jh/gHmzfEaJxE9FjDZBjUcnnM7ERTRsJ7AdDZsEOtr5yH/vf1Fz08ETHDkWyMAAAAAElFTkSuQmCC";
	
	/**
	 * Source of the timestamp, profile, evaluations and the low and high magnification images; the
	 * constructor dereferences it at once.
	 */
	private CombinedInspectionResult _inspResult;
	/**
	 * Supplies company, location, operator, job, cable, connector and fiber IDs and the comments
	 * shown in the value cells.
	 */
	private IUserInfo _userInfo;
	/**
	 * Printed as given in the File Name row.
	 */
	private String _fileName;
	private ReportFormat _format;
	/**
	 * Passed to the fiber ID's toString to join its parts in the Fiber ID row.
	 */
	private FieldSeparator _fieldSeparator;
	private String _checksum;
	private IPropertyMap _auxInfo;
    /**
     * Profile whose zone list drives every per-zone loop; taken from the low magnification result
     * first, then from the high one.
     */
    private InspectionProfile _profile;
    /**
     * Cached result of IsProfileAdvanced; when true, the analysis details also list pit/chip and
     * contamination reasons.
     */
    private boolean _isAdvancedProfile;
    /**
     * Evaluation behind the pass/fail badge and the per-zone rows; the combined evaluation wins
     * over high, then low magnification.
     */
    private EvaluationResult _evalResult;     
	
	/**
	 * Creates a PDF report generator for the specified inspection result.
	 * 
	 * @param inspResult The inspection result.
	 * @param userInfo User-specified information with contextual information about the inspection.
	 * @param fileName The file name shown in the report.
	 * @param format The report format.
	 * @param fieldSeparator The field separator.
	 * @param checksum The report checksum.
	 * @param auxInfo The aux information to associate with the report.
	 */
	public ReportPdfGenerator(CombinedInspectionResult inspResult, IUserInfo userInfo, String fileName, ReportFormat format, FieldSeparator fieldSeparator, String checksum, IPropertyMap auxInfo)
	{
		// Fields are stored as passed; inspResult is read right after this block, so it must not
		// be null.
		_inspResult = inspResult;
		_userInfo = userInfo;
		_fileName = fileName;
		_format = format;
		_fieldSeparator = fieldSeparator;
		_checksum = checksum;
		_auxInfo = auxInfo;		
    
        // Low magnification wins for the profile: when both results exist, the high magnification
        // profile is not used. When neither exists, _profile stays null.
        if (_inspResult.LowMagResult != null)
        {
            _profile = _inspResult.LowMagResult.Profile;
        }
        else if (_inspResult.HighMagResult != null)
        {
            _profile = _inspResult.HighMagResult.Profile;
        }

        // Computed once here so generateZones and generateAnalysisDetails share the same answer;
        // it needs _profile to be set by the lines above.
        _isAdvancedProfile = IsProfileAdvanced(_profile);
        // The evaluation priority differs from the profile priority: combined first, then high,
        // then low magnification. With only a low result present, for example, the low evaluation
        // is used.
        if (_inspResult.CombinedEvaluation != null)
        {
            _evalResult = _inspResult.CombinedEvaluation;
        }
        else if (_inspResult.HighMagResult != null)
        {
            _evalResult = _inspResult.HighMagResult.Evaluation;
        }
        else if (_inspResult.LowMagResult != null)
        {
            _evalResult = _inspResult.LowMagResult.Evaluation;
        }
		
		// If we were passed in a null _auxInfo, create one so
		// we don't explode later.
		if (_auxInfo == null)
		{
			_auxInfo = new PropertyMap();
		}
	}
	
    /**
     * Returns true as soon as any zone sets a limit, treating a maximum equal to Double.MAX_VALUE
     * or Integer.MAX_VALUE and a minimum of 0 or less as not set. For example, a zone with
     * MaximumDirtArea 5.0 makes the result true even if every other field keeps its default. An
     * empty zone list returns false.
     */
    private boolean IsProfileAdvanced(InspectionProfile profile)
    {
        boolean isAdvanced = false;
        // The zone list is read directly from the profile, so the profile passed in must be
        // non-null.
        for(int i = 0; i < profile.InspectionCriteria.Zones.size(); i++)
        {
            InspectionZone zoneInfo = profile.InspectionCriteria.Zones.get(i);
            // Each check is ORed into the flag, so a single set limit in the zone is enough and
            // later checks cannot clear it.
            isAdvanced |= (zoneInfo.MaximumDefectAreaSum < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumDirtArea < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumDirtAreaSum < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumDirtDiameter < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumDirtDiameterSum < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumNumDirtParticles < Integer.MAX_VALUE);
            // Minimums count only when strictly positive; a minimum of exactly 0 is treated as not
            // set.
            isAdvanced |= (zoneInfo.MinimumDirtArea > 0);
            isAdvanced |= (zoneInfo.MinimumDirtDiameter > 0);
            isAdvanced |= (zoneInfo.MaximumChipArea < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumChipAreaSum < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumChipDiameter < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumChipDiameterSum < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumChipRadialExtent < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumChipRadialExtentSum < Double.MAX_VALUE);
            isAdvanced |= (zoneInfo.MaximumNumChipParticles < Integer.MAX_VALUE);
            isAdvanced |= (zoneInfo.MinimumChipArea > 0);
            isAdvanced |= (zoneInfo.MinimumChipDiameter > 0);
            isAdvanced |= (zoneInfo.MinimumChipRadialExtent > 0);
            // Stops scanning further zones once a limit is found, since the remaining zones cannot
            // change a true result.
            if (isAdvanced)
            {
                break;
            }
        }
        return isAdvanced;
    }
    
	/**
	 * Used for every label and for the PASS and FAIL strings, so the color checks in
	 * addPassFailIcon and addZoneCell compare against the same localized values that are printed.
	 */
	protected static String localize(String key)
	{
		return RStringResolver.getLocalized(key);
	}
	
    /**
     * Writes the zone summary: a header row, then one row per profile zone, each made of three
     * cells spanning two columns apiece to fill the six-column table.
     */
    protected void generateZones(PdfPTable table)
    {
        // Looked up once and reused for every zone; addZoneCell compares against the same
        // localized strings to color PASS blue and FAIL red.
        String passText = localize("PASS");
        String failedText = localize("FAIL");
                
        // The header row goes through addZoneInformation too, so its texts are compared with PASS
        // and FAIL like any other zone cell and normally stay black.
        addZoneInformation(table, localize("Report/Zone"), localize("Report/Defects"), localize("Report/Scratches"));
        
        // Loops over the profile's zones and reads _evalResult.Zones at the same index, so the
        // evaluation must hold at least as many zone results, in the same order as the profile.
        for (int i = 0; i < _profile.InspectionCriteria.Zones.size(); i++)
        {
            ZoneEvaluationResult zoneResult = _evalResult.Zones.get(i);
            InspectionZone zoneInfo = _profile.InspectionCriteria.Zones.get(i);
            
            // The label joins the zone name with its diameter range through Double.toString; for
            // example, name Core with inner 0.0 and outer 25.0 gives Core (0.0 - 25.0).
            String zoneLabel = zoneResult.Name + " (" + Double.toString(zoneInfo.InnerDiameter) + " - " + Double.toString(zoneInfo.OuterDiameter) + ")";
            if (_isAdvancedProfile)
            {
                String defects = (zoneResult.PassesDefects) ? passText : failedText; 
                String scratches = (zoneResult.PassesScratches) ? passText : failedText; 
                
                addZoneInformation(table, zoneLabel, defects, scratches);
            }
            else
            {
                String defects = (zoneResult.PassesDefects) ? passText : failedText; 
                String scratches = (zoneResult.PassesScratches) ? passText : failedText; 
                
                addZoneInformation(table, zoneLabel, defects, scratches);
            }
        }
    }    
    
    /**
     * Adds the Analysis Details block: a label cell in the first column spanning one row per zone,
     * then one five-column content cell per zone stacked beside it.
     */
    protected void generateAnalysisDetails(PdfPTable table)
    {
        // The row span equals the zone count, so the title cell stays alongside exactly the
        // content cells the loop below adds.
        addAnalysisSectionTitle(table, _profile.InspectionCriteria.Zones.size());

        // Uses the same parallel indexing as generateZones: zone i of the profile pairs with zone
        // i of the evaluation.
        for (int i = 0; i < _profile.InspectionCriteria.Zones.size(); i++)
        {                
            ZoneEvaluationResult zoneResult = _evalResult.Zones.get(i);
            InspectionZone zoneInfo = _profile.InspectionCriteria.Zones.get(i);
            
            Paragraph zoneDetails = new Paragraph();
            // Every zone gets its own content cell, even when nothing is written into its
            // paragraph, so the row count always matches the title's row span.
            BuildAnalysisDetails(_profile, zoneDetails, _isAdvancedProfile, zoneResult, zoneInfo);
            addAnalysisSectionContent(table, zoneDetails);
        }
    }    
    
    /**
     * Appends red 8-point phrases explaining why a zone failed: an optional zone-name prefix, then
     * for each failing group a bold bracketed heading followed by the comma-joined reasons from
     * FailureTextProvider. The defect branch adds pit/chip and contamination groups only for
     * advanced profiles, and the scratch group comes after all of these.
     */
    private void BuildAnalysisDetails(InspectionProfile inspectionProfile, Paragraph zoneDetails, boolean isAdvancedProfile, ZoneEvaluationResult zoneResult, InspectionZone zoneInfo)
    {
        // Both fonts are red; headings and reasons differ only in weight.
        Font normalFont = new Font(Font.HELVETICA, 8, Font.NORMAL, Color.RED);
        Font boldFont = new Font(Font.HELVETICA, 8, Font.BOLD, Color.RED);

        // Nothing is written unless the zone result uses the result mask; a zone without it leaves
        // the paragraph empty.
        if (zoneResult.UsesZoneResultMask)
        {
            // The zone-name prefix, formatted with Locale.US as "Name: ", appears only when the
            // zone does not pass everything.
            if (zoneResult.PassesAll == false)
            {
                zoneDetails.add(new Phrase(String.format(Locale.US, "%s: ", zoneInfo.Name), normalFont));
            }
            if(zoneResult.PassesDefects == false)
            {
            	// Runs on the profile zone before failure text is requested, here and in the
            	// scratch branch, so the provider sees the zone after CorrectMinimums has run;
            	// when both defects and scratches fail, it runs twice on the same zone.
            	zoneInfo.CorrectMinimums();
                // FailureTextProvider supplies the list of reason strings from the zone limits and
                // this zone's result.
                List<String> defectReasons = FailureTextProvider.GetDefects(zoneInfo, zoneResult);
                
                // The heading is bracketed and upper-cased, so a localized value Defects becomes
                // [DEFECTS]; it appears only when there is at least one reason.
                if (defectReasons.size() > 0)
                {
                    zoneDetails.add(new Phrase(String.format(Locale.US, "[%s] ", localize("Report/Defects").toUpperCase()), boldFont));
                }
                
                // Joins the reasons with a comma and a space: a, b, c becomes "a, b, c", and an
                // empty list gives an empty string.
                String reasonsText = "";
                for (String curReason : defectReasons)
                {
                    if (!reasonsText.isEmpty())
                    {
                        reasonsText += ", ";
                    }
                    reasonsText += curReason;
                }
                // Added even when reasonsText is empty, so a group without reasons contributes an
                // empty phrase and no heading.
                zoneDetails.add(new Phrase(reasonsText, normalFont));
                
                // Pit/chip and contamination groups appear only for advanced profiles and only
                // inside the failed-defects branch, so they never show when defects pass.
                if (isAdvancedProfile)
                {
                	// reasonsText from the defect group is reset below before these reasons are
                	// joined.
                	List<String> pitchipReasons = FailureTextProvider.GetPitsAndChips(zoneInfo, zoneResult);                
	                if (pitchipReasons.size() > 0)
	                {
	                	zoneDetails.add(new Phrase(String.format(Locale.US, "[%s] ", localize("Report/Pit/Chips").toUpperCase()), boldFont));
	                }
	                
	                reasonsText = "";
	                for (String curReason : pitchipReasons)
	                {
	                    if (!reasonsText.isEmpty())
	                    {
	                        reasonsText += ", ";
	                    }
	                    reasonsText += curReason;
	                }
	                zoneDetails.add(new Phrase(reasonsText, normalFont));
	                
	                // Same pattern as the groups above: a heading only when there are reasons,
	                // then the joined text, with reasonsText reset before joining.
	                List<String> contaminationReasons = FailureTextProvider.GetContamination(zoneInfo, zoneResult);
	                if (contaminationReasons.size() > 0)
	                {
	                	zoneDetails.add(new Phrase(String.format(Locale.US, "[%s] ", localize("Report/Contamination").toUpperCase()), boldFont));                 
	                }
	                
	                reasonsText = "";
	                for (String curReason : contaminationReasons)
	                {
	                    if (!reasonsText.isEmpty())
	                    {
	                        reasonsText += ", ";
	                    }
	                    reasonsText += curReason;
	                }
	                zoneDetails.add(new Phrase(reasonsText, normalFont));
                }
            }
            
            // Scratch failures are checked independently of defects, so both groups can appear in
            // one paragraph, defects first.
            if (zoneResult.PassesScratches == false)
            {
            	// CorrectMinimums runs again here, so a zone that passes defects but fails
            	// scratches is also adjusted before its scratch reasons are read.
            	zoneInfo.CorrectMinimums();
                List<String> scratchReasons = FailureTextProvider.GetScratches(zoneInfo, zoneResult);
                
                if (scratchReasons.size() > 0)
                {
                	zoneDetails.add(new Phrase(String.format(Locale.US, "[%s] ", localize("Report/Scratches").toUpperCase()), boldFont));
                }
                
                String reasonsText = "";
                for (String curReason : scratchReasons)
                {
                    if (!reasonsText.isEmpty())
                    {
                        reasonsText += ", ";
                    }
                    reasonsText += curReason;
                }
                zoneDetails.add(new Phrase(reasonsText, normalFont));
            }
        }
    }
    
	/**
	 * Builds and returns the whole report table. Cells are appended in reading order and wrap
	 * after six columns, so each block below must add cells whose spans total six per row.
	 * IOException from the logo, icon and image blocks is printed and the remaining blocks are
	 * still added; BadElementException from those helpers is not caught here and leaves through
	 * the declared DocumentException.
	 */
	public PdfPTable createPdf() throws DocumentException 
	{
		// Six columns is the grid that every helper's column spans are sized against.
		PdfPTable table = new PdfPTable(6);
	    table.setWidthPercentage(100);
	    // Equal relative widths, so each column takes one sixth of the table width.
	    table.setWidths(new float[]{1, 1, 1, 1, 1, 1});	       	    
	    
	    // Header row: logo (1 column) + title (4) + logo (1) = 6; the order of these three calls
	    // sets their left-to-right placement.
	    try {
	    	addLogo(table, sFCProLogo);
			addHeader(table, localize("Report/Fiber Inspection"));		
			addLogo(table, sJDSULogo);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	 
	    // Top block rows are label (1 column) + value (5 columns) with a right border, filling all
	    // six columns.
	    int colSpanValue = 5;
	    boolean bRightBorder = true;
	    // new Date takes milliseconds since the epoch, so TimeStampUTC must be in milliseconds;
	    // DateFormat.getInstance formats it using the device's default locale and time zone.
	    addLabelValuePair(table, localize("Report/Inspection Date"), DateFormat.getInstance().format(new Date(_inspResult.TimeStampUTC)), colSpanValue, bRightBorder);
	    addLabelValuePair(table, localize("Report/Company Name"), _userInfo.getCompany(), colSpanValue, bRightBorder);
	    addLabelValuePair(table, localize("Report/Location"), _userInfo.getLocation(), colSpanValue, bRightBorder);
	    addLabelValuePair(table, localize("Report/Operator"), _userInfo.getOperator(), colSpanValue, bRightBorder);	    
	    addLabelValuePair(table, localize("Report/Operator ID"), _userInfo.getOperatorID(), colSpanValue, bRightBorder);
	    
	    addSection(table, localize("Report/Fiber Information"));
	    
	    // In the fiber information block the values span only 3 columns and have no right border,
	    // leaving columns 5 and 6 for the pass/fail text and icon.
	    colSpanValue = 3;
	    bRightBorder = false;
	    // Matches the seven label/value rows of this block (File Name, Fiber Type, Job ID, Cable
	    // ID, Connector ID, Fiber ID, Comment), so the badge cells span exactly that height.
	    // Adding or removing a row here means changing this number.
	    int iImageRowSpan = 7;
	    addLabelValuePair(table, localize("Report/File Name"), _fileName, colSpanValue, bRightBorder);
	    // The badge must be added right after the first row's label and value so its two cells
	    // take columns 5 and 6 from the File Name row downward; each later row then fills only
	    // columns 1 to 4.
	    try
		{
	        // The badge follows the overall PassesAll flag of the evaluation chosen in the
	        // constructor.
	        if (_evalResult.PassesAll)
	        {
			    addPassFailIcon(table, localize("PASS"), sPassIcon, iImageRowSpan);
	        }
	        else
	        {
			    addPassFailIcon(table, localize("FAIL"), sFailIcon, iImageRowSpan);
	        }
		}
	    catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	    
	    // The fiber type's display name comes from _profile, which must be non-null for this and
	    // every later section.
	    addLabelValuePair(table, localize("Report/Fiber Type"), _profile.FiberType.getDisplayName(), colSpanValue, bRightBorder);
	    addLabelValuePair(table, localize("Report/Job ID"), _userInfo.getJobID(), colSpanValue, bRightBorder);
	    addLabelValuePair(table, localize("Report/Cable ID"), _userInfo.getCableID(), colSpanValue, bRightBorder);
	    addLabelValuePair(table, localize("Report/Connector ID"), _userInfo.getConnectorID(), colSpanValue, bRightBorder);
	    // The fiber ID is rendered with the configured field separator between its parts.
	    addLabelValuePair(table, localize("Report/Fiber ID"), _userInfo.getFiberID().toString(_fieldSeparator), colSpanValue, bRightBorder);
	    // Both comment strings pass through StringUtils.trimToEmpty and are then concatenated with
	    // nothing between them, so job comment abc and test comment def print as abcdef.
	    String jobComments = StringUtils.trimToEmpty(_userInfo.getJobComments());
	    String testComments = StringUtils.trimToEmpty(_userInfo.getTestComments()); 
	    addLabelValuePair(table, localize("Report/Comment"), jobComments + testComments, colSpanValue, bRightBorder);
	    
	    // Back to label (1) + value (5) with a right border for the summary section.
	    colSpanValue = 5;
	    bRightBorder = true;
	    addSection(table, localize("Report/Inspection Summary"));
	    addLabelValuePair(table, localize("Report/Profile Name"), _profile.Name, colSpanValue, bRightBorder);
	    
	    // Zone rows follow the Profile Name row and rely on the _profile and _evalResult chosen in
	    // the constructor.
	    generateZones(table);
	      
	    // Counts the magnification images present (0, 1 or 2) to decide whether the image block is
	    // drawn and how wide each image cell is.
	    int numImages = 0;
	    numImages += (_inspResult.LowMagResult != null) ? 1 : 0;
	    numImages += (_inspResult.HighMagResult != null) ? 1 : 0;

	    // With no magnification result at all, the image headings and cells are skipped and the
	    // table goes from the zone rows straight to the analysis details.
	    if (numImages != 0)
	    {
	    	// The heading row comes first, then the image cells in the same low-then-high order,
	    	// so each image sits under its heading. With two images each heading and image spans 3
	    	// columns; with one, 6.
	    	addImageSection(table, numImages);
			try {
				if (_inspResult.LowMagResult != null)
				{
					addImageCell(table, numImages, _inspResult.LowMagResult.Image);
				}
				
				if (_inspResult.HighMagResult != null)
				{			
					addImageCell(table, numImages, _inspResult.HighMagResult.Image);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
 
	    // Analysis rows come after the images and before the footer.
	    generateAnalysisDetails(table);
	    
	    addFooter(table, 1);
	    
	    return table;
	}
	
	/**
	 * Decodes Base64 image data into an Android Bitmap, re-encodes it as JPEG at quality 100 into
	 * memory and wraps those bytes as an iText Image in a one-column cell with a black background
	 * and a thin black bottom border.
	 */
	private void addLogo(PdfPTable table, String szImageData) 
			throws BadElementException, MalformedURLException, IOException 
	{
		ByteArrayOutputStream outstreamJDSU=new ByteArrayOutputStream();
		// BitmapFactory.decodeByteArray returns null when the decoded bytes are not an image
		// format it can read.
		byte[] decodedImage = Base64.decode(szImageData, Base64.DEFAULT);
		Bitmap bitmapJDSU=BitmapFactory.decodeByteArray (decodedImage,0,decodedImage.length);
		
		// JPEG has no alpha channel, so any transparency in the source image is lost in this step.
		bitmapJDSU.compress(Bitmap.CompressFormat.JPEG, 100 /*quality*/, outstreamJDSU);
        Image jdsu_logo=Image.getInstance(outstreamJDSU.toByteArray());
        
        PdfPCell logo = new PdfPCell(jdsu_logo);
        logo.setColspan(1);
        // The black background and bottom border match the title cell added between the two logos.
        logo.setBackgroundColor(Color.BLACK);
        logo.setHorizontalAlignment(Element.ALIGN_CENTER);
        logo.setBorderWidthBottom(0.5f);
        logo.setBorderColorBottom(Color.BLACK);
        table.addCell(logo);		
	}
	
	/**
	 * Adds two side-by-side cells that both span iImageRowSpan rows: the status word in 36-point
	 * bold, then the decoded icon. The text color comes from comparing str to the localized PASS
	 * and FAIL strings without regard to case: green for PASS, red for FAIL and black for anything
	 * else.
	 */
	private void addPassFailIcon(PdfPTable table, String str, String szImageData, int iImageRowSpan) 
			throws BadElementException, MalformedURLException, IOException 
	{
		Color fontColor = Color.BLACK;
		
		if (str.equalsIgnoreCase(localize("PASS")))
		{
			fontColor = Color.GREEN;
		}
		else if (str.equalsIgnoreCase(localize("FAIL")))
		{
			fontColor = Color.RED;
		}
		
		Font font = new Font(Font.HELVETICA, 36, Font.BOLD, fontColor);
	    
	    PdfPCell passFailText = new PdfPCell(new Phrase(str, font));
	    passFailText.setColspan(1);
	    passFailText.setRowspan(iImageRowSpan);
	    // Styled as a value cell without a right border; the icon cell that follows sets its own
	    // right border.
	    Style.valueCellStyle(passFailText, false);
	    table.addCell(passFailText);
	    
		// Same decode and JPEG re-encoding path as addLogo.
		ByteArrayOutputStream outstreamJDSU=new ByteArrayOutputStream();
		byte[] decodedImage = Base64.decode(szImageData, Base64.DEFAULT);
	    Bitmap bitmapPassFail=BitmapFactory.decodeByteArray (decodedImage,0,decodedImage.length);
		
		bitmapPassFail.compress(Bitmap.CompressFormat.JPEG, 100 /*quality*/, outstreamJDSU);
        Image image = Image.getInstance(outstreamJDSU.toByteArray());
        
        image.setAlignment(Image.MIDDLE);
        image.setWidthPercentage(0.5f);
        PdfPCell logo = new PdfPCell(image);
        logo.setBorder(Rectangle.NO_BORDER);
        logo.setBorderWidthRight(0.5f);
        logo.setBorderColorRight(Color.BLACK);
        logo.setColspan(1);
	    logo.setRowspan(iImageRowSpan);
	    logo.setBackgroundColor(Color.WHITE);
	    logo.setHorizontalAlignment(Element.ALIGN_CENTER);
	    logo.setVerticalAlignment(Element.ALIGN_MIDDLE);
	    table.addCell(logo);
	}
	
	/**
	 * Title cell spanning the four middle columns between the two logos, in 18-point bold white
	 * text with the same thin black bottom border as the logo cells.
	 */
	private void addHeader(PdfPTable table, String str) {
	    Font font = new Font(Font.HELVETICA, 18, Font.BOLD, Color.WHITE);
	    
	    PdfPCell cell = new PdfPCell(new Phrase(str, font));
	    cell.setColspan(4);
	    Style.titleCellStyle(cell);
	    cell.setBorderWidthBottom(0.5f);
	    cell.setBorderColorBottom(Color.BLACK);
	    
	    table.addCell(cell);
	}
	
	/**
	 * Full-width section heading in 14-point bold white text; spanning all six columns, it always
	 * takes a row of its own.
	 */
	private void addSection(PdfPTable table, String str) {
	    Font font = new Font(Font.HELVETICA, 14, Font.BOLD, Color.WHITE);
	    
	    PdfPCell section = new PdfPCell(new Phrase(str, font));
	    section.setColspan(6);
	    Style.sectionCellStyle(section);
	    
	    table.addCell(section);
	}
	
	/**
	 * Adds one label cell (one column) and one value cell spanning colSpanValue columns; callers
	 * pass 5 for a full row, or 3 when the pass/fail badge occupies the last two columns.
	 */
	private void addLabelValuePair(PdfPTable table, String label, String value, int colSpanValue, boolean bRightBorder) {
	    table.addCell(createLabelCell(label));
	    
	    PdfPCell valueCell = createValueCell(value, bRightBorder);
	    valueCell.setColspan(colSpanValue);
	    table.addCell(valueCell);
	}
	
	/**
	 * Label cells use 8-point bold dark gray text and span a single column by default.
	 */
	private PdfPCell createLabelCell(String text) {
	    Font font = new Font(Font.HELVETICA, 8, Font.BOLD, Color.DARK_GRAY);
	    
	    PdfPCell cell = new PdfPCell(new Phrase(text, font));
	    Style.labelCellStyle(cell);
	    return cell;
	}
	
	/**
	 * Value cells use 8-point normal black text; rightBorder is handed to Style.valueCellStyle.
	 */
	private PdfPCell createValueCell(String text, boolean rightBorder) {
	    Font font = new Font(Font.HELVETICA, 8, Font.NORMAL, Color.BLACK);
	    
	    PdfPCell cell = new PdfPCell(new Phrase(text, font));
	    Style.valueCellStyle(cell, rightBorder);
	    return cell;
	}

	/**
	 * Builds a zone header row of three two-column cells (Zone, Defects, Scratches) in 10-point
	 * bold white text with the zone section style.
	 */
	private void addZoneSection(PdfPTable table) {
	    Font font = new Font(Font.HELVETICA, 10, Font.BOLD, Color.WHITE);
	    
	    PdfPCell zoneCell = new PdfPCell(new Phrase(localize("Report/Zone"), font));
	    zoneCell.setColspan(2);
	    Style.zoneSectionCellStyle(zoneCell);
	    table.addCell(zoneCell);
	    
	    PdfPCell defectsCell = new PdfPCell(new Phrase(localize("Report/Defects"), font));
	    defectsCell.setColspan(2);
	    Style.zoneSectionCellStyle(defectsCell);
	    table.addCell(defectsCell);
	    
	    PdfPCell scratchesCell = new PdfPCell(new Phrase(localize("Report/Scratches"), font));
	    scratchesCell.setColspan(2);
	    Style.zoneSectionCellStyle(scratchesCell);
	    table.addCell(scratchesCell);
	}
	
	/**
	 * One zone row: three cells of two columns each, so the row fills all six columns.
	 */
	private void addZoneInformation(PdfPTable table, String zone, String defects, String scratches) {
	    addZoneCell(table, zone);
	    addZoneCell(table, defects);
	    addZoneCell(table, scratches);
	}
	
	/**
	 * Colors the text blue when it equals the localized PASS string and red when it equals FAIL,
	 * ignoring case; anything else, such as a zone label or a header text, stays black.
	 */
	private void addZoneCell(PdfPTable table, String text) {
	    Color fontColor = Color.BLACK;
	    
	    // Comparing against localized text keeps the coloring in step with the PASS and FAIL
	    // values that generateZones prints.
	    if (text.equalsIgnoreCase(localize("PASS")))
		{
			fontColor = Color.BLUE;
		}
		else if (text.equalsIgnoreCase(localize("FAIL")))
		{
			fontColor = Color.RED;
		}
	    
        Font font = new Font(Font.HELVETICA, 8, Font.NORMAL, fontColor);
        
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setColspan(2);
        Style.zoneInfoCellStyle(cell);
        table.addCell(cell);
	}
	
	/**
	 * Adds the heading row for the image block: one heading per magnification result present, low
	 * first. Each spans 6 columns for a single image and 3 for two, so the row always totals six.
	 */
	private void addImageSection(PdfPTable table, int numImages) {
	    Font font = new Font(Font.HELVETICA, 10, Font.BOLD, Color.WHITE);    	    
	    
	    // numImages is 1 or 2 here, since createPdf skips this block when it is 0.
	    int colspanWidth = (numImages == 1) ? 6 : 3;
	    PdfPCell sectionCell = null;
	    
	    if (_inspResult.LowMagResult != null)
	    {
	        sectionCell = new PdfPCell(new Phrase(localize("Report/Low Magnification"), font));
	        sectionCell.setColspan(colspanWidth);
	        Style.zoneSectionCellStyle(sectionCell);
	        table.addCell(sectionCell);
	    }
	    
	    if (_inspResult.HighMagResult != null)
	    {
	        sectionCell = new PdfPCell(new Phrase(localize("Report/High Magnification"), font));
	        sectionCell.setColspan(colspanWidth);
	        Style.zoneSectionCellStyle(sectionCell);
	        table.addCell(sectionCell);
	    }
	}
	
	/**
	 * Renders an inspection image into a cell as wide as its heading: flattened to a 320x240
	 * bitmap, scaled to 160x120 with filtering, encoded as JPEG at quality 100 and wrapped as an
	 * iText Image.
	 */
	private void addImageCell(PdfPTable table, int numImages, FCProImage fcProImage) 
			throws BadElementException, MalformedURLException, IOException {
	    
	    // Must match the span used in addImageSection so each image sits directly under its
	    // heading.
	    int colspanWidth = (numImages == 1) ? 6 : 3;
	    
	    ByteArrayOutputStream outstreamJDSU=new ByteArrayOutputStream();	    
	    Bitmap bitmapAndroid = FCProImage.Flatten(fcProImage, 320, 240);
	    // Halving both sides keeps the 4:3 aspect ratio of the flattened 320x240 bitmap.
	    Bitmap bitmapDisplay = Bitmap.createScaledBitmap(bitmapAndroid, 160, 120, true);		
		bitmapDisplay.compress(Bitmap.CompressFormat.JPEG, 100 /*quality*/, outstreamJDSU);
		
	    Image image = Image.getInstance(outstreamJDSU.toByteArray());
	    image.setAlignment(Element.ALIGN_MIDDLE);
	    PdfPCell imageCell = new PdfPCell(image);
	    imageCell.setColspan(colspanWidth);
	    imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	    table.addCell(imageCell);
	}
	
	/**
	 * Title cell for the analysis block; iRowSpan must equal the number of content cells added
	 * afterwards so the title lines up with every zone row.
	 */
	private void addAnalysisSectionTitle(PdfPTable table, int iRowSpan) {
	    PdfPCell cell = createLabelCell(localize("Report/Analysis Details"));
	    cell.setRowspan(iRowSpan);
	    Style.labelCellStyle(cell);

	    table.addCell(cell);
	}	
	
	/**
	 * Holds one zone's analysis paragraph in a five-column cell; with the one-column title beside
	 * it, each row totals six.
	 */
	private void addAnalysisSectionContent(PdfPTable table, Paragraph paragraph) {
	    PdfPCell cell = new PdfPCell();
	    cell.addElement(paragraph);
	    cell.setColspan(5);
	    Style.analysisValueCellStyle(cell);
	    
	    table.addCell(cell);	
	}
	
	private void addFooter(PdfPTable table, int currentPage) {
	    Font font = new Font(Font.HELVETICA, 8, Font.BOLD, Color.WHITE);
	    
	    // Use java.util for date retrieval
	    String dateString = String.format(localize("AboutCopyright"), Calendar.getInstance().get(Calendar.YEAR) );

	    // The localized AboutCopyright string serves as a String.format pattern, so it must hold a
	    // placeholder that accepts an integer year, such as %d.
	    PdfPCell copyright = new PdfPCell(new Phrase(dateString, font));	    
	    copyright.setColspan(5);
	    
	    Style.footerCellStyle(copyright);
	    
	    table.addCell(copyright);
	    
	    // The page number is appended directly to the localized label, with no separator added
	    // here.
	    String page = localize("Report/Page #") + currentPage;
	    PdfPCell numPages = new PdfPCell(new Phrase(page, font));
	    
	    Style.footerCellStyle(numPages);
	    table.addCell(numPages);
	}
}
